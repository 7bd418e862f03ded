/*
 * Serializable holder for one payment setup: a pay name, an MCHID string, a partner id, a key
 * string, and the id and time of the last update. It stores values as given and does not validate
 * or transform them.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;

public class PayConfig implements Serializable {

	public String getMCHID() {
		return MCHID;
	}

	public String getPartnerID() {
		return partnerID;
	}

	public String getPayName() {
		return payName;
	}

	public String getPrivateKey() {
		return privateKey;
	}

	public Long getUpdateID() {
		return updateID;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * The parameter mCHID differs in case from the field MCHID, so the assignment needs no this.
	 */
	public void setMCHID(String mCHID) {
		MCHID = mCHID;
	}

	public void setPartnerID(String partnerID) {
		this.partnerID = partnerID;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}

	public void setUpdateID(Long updateID) {
		this.updateID = updateID;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	private String MCHID;
	private String partnerID;
	private String payName;
	private String privateKey;
	private Long updateID;
	private Date updateTime;
}
