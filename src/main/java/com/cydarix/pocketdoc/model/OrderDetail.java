/*
 * Serializable bean for a single visit under an order, keyed by its own id and by the order id. It
 * holds the price and length of that visit, its state, a date, a time and a display string. Only
 * oncePrice has a default.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;
import java.util.Date;

public class OrderDetail implements Serializable {

	public Double getOncePrice() {
		return oncePrice;
	}

	public Integer getOnceTime() {
		return onceTime;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public Long getOrderDetailID() {
		return orderDetailID;
	}

	public Long getOrderID() {
		return orderID;
	}

	public OrderState getOrderState() {
		return orderState;
	}

	public Date getOrderTime() {
		return orderTime;
	}

	/**
	 * Holds text that is set directly; it is not computed from orderDate or orderTime here.
	 */
	public String getShowTime() {
		return showTime;
	}

	public void setOncePrice(Double oncePrice) {
		this.oncePrice = oncePrice;
	}

	public void setOnceTime(Integer onceTime) {
		this.onceTime = onceTime;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public void setOrderDetailID(Long orderDetailID) {
		this.orderDetailID = orderDetailID;
	}

	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}

	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
	}

	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	/**
	 * Starts at 0.0 rather than null, so getOncePrice returns 0.0 on a fresh object. A call to
	 * setOncePrice(null) can still make it null.
	 */
	private Double oncePrice = 0.0;
	private Integer onceTime;
	private Date orderDate;
	private Long orderDetailID;
	private Long orderID;
	private OrderState orderState;
	private Date orderTime;
	private String showTime;
}
