package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable pair linking an order detail ID to a time value, with plain getters and setters and
 * no defaults.
 */
public class CareTime implements Serializable {
	private Long orderDetailID;
	private Date setTime;
	public Long getOrderDetailID() {
		return orderDetailID;
	}
	public Date getSetTime() {
		return setTime;
	}
	public void setOrderDetailID(Long orderDetailID) {
		this.orderDetailID = orderDetailID;
	}
	public void setSetTime(Date setTime) {
		this.setTime = setTime;
	}
	
	
}
