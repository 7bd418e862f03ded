/*
 * Carries an order ID, its OrderState, the time of the update and a text message as one
 * serializable payload.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;
import java.util.Date;

public class CloudOrderPush implements Serializable {

	private Long orderID;

	private OrderState orderState;

	/**
	 * The stored Date is handed out by reference, so a caller that changes it alters this
	 * payload's update time.
	 */
	private Date updateTime;

	private String message;

	public String getMessage() {
		return message;
	}

	public Long getOrderID() {
		return orderID;
	}

	public OrderState getOrderState() {
		return orderState;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}

	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
