/*
 * Wraps a CloudOrderDetail together with a phone number and a user name. It keeps a reference to
 * the given detail object rather than a copy, so later changes to that detail show through this
 * wrapper.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class CloudOrderDetailInfo implements Serializable {
	private CloudOrderDetail cloudOrderDetail;
	private String phone;
	private String userName;

	public CloudOrderDetail getCloudOrderDetail() {
		return cloudOrderDetail;
	}

	public String getPhone() {
		return phone;
	}

	public String getUserName() {
		return userName;
	}

	public void setCloudOrderDetail(CloudOrderDetail cloudOrderDetail) {
		this.cloudOrderDetail = cloudOrderDetail;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
