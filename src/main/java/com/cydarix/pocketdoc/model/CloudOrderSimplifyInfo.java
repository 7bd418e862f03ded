/*
 * Summarises one cloud service order. It holds a numeric order ID, a separate order number kept as
 * a String, the cloud title, the owner name, the creation time, the paid price and the order
 * state.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;
import java.util.Date;

public class CloudOrderSimplifyInfo implements Serializable {
	private Long orderID;
	private String orderNumber;
	private String cloudTitle;
	private String owner;
	private Date createTime;
	private Double payMentPrice;
	private OrderState orderState;

	public String getCloudTitle() {
		return cloudTitle;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Long getOrderID() {
		return orderID;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public OrderState getOrderState() {
		return orderState;
	}

	public String getOwner() {
		return owner;
	}

	/**
	 * The bean property name is payMentPrice with a capital M, so name-based mapping must use that
	 * exact spelling. The Double may be null.
	 */
	public Double getPayMentPrice() {
		return payMentPrice;
	}

	public void setCloudTitle(String cloudTitle) {
		this.cloudTitle = cloudTitle;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setPayMentPrice(Double payMentPrice) {
		this.payMentPrice = payMentPrice;
	}
}
