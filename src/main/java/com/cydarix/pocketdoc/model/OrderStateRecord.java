/*
 * Serializable entry that pairs one order state with a record time and a remark, with no logic
 * beyond field access.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;
import java.util.Date;

public class OrderStateRecord implements Serializable {

	/**
	 * The property is orderStatus while its type is OrderState, so mappers use the orderStatus
	 * name.
	 */
	public OrderState getOrderStatus() {
		return orderStatus;
	}

	public Date getRecordTime() {
		return recordTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setOrderStatus(OrderState orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	private OrderState orderStatus;
	private Date recordTime;
	private String remark;

}
