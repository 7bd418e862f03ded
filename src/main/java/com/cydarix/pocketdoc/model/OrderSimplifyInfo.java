/*
 * A flattened, serializable view that pairs an order id with one of its detail ids. It also holds
 * the service type, the order time and display time, the user's name and phone number, and the
 * order address. It mirrors fields of Order and OrderDetail but copies nothing from them, so
 * callers fill each field.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.ServiceType;

import java.io.Serializable;
import java.util.Date;

public class OrderSimplifyInfo implements Serializable {

	public String getOrderAddress() {
		return orderAddress;
	}

	public String getOrderCity() {
		return orderCity;
	}

	/**
	 * This and getOrderID are both present, so one instance stands for one detail within one order
	 * rather than for a whole order.
	 */
	public Long getOrderDetailID() {
		return orderDetailID;
	}

	public Long getOrderID() {
		return orderID;
	}

	public String getOrderProvince() {
		return orderProvince;
	}

	public String getOrderRegion() {
		return orderRegion;
	}

	public Date getOrderTime() {
		return orderTime;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public String getShowTime() {
		return showTime;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPhoneNumber() {
		return userPhoneNumber;
	}

	public void setOrderAddress(String orderAddress) {
		this.orderAddress = orderAddress;
	}

	public void setOrderCity(String orderCity) {
		this.orderCity = orderCity;
	}

	public void setOrderDetailID(Long orderDetailID) {
		this.orderDetailID = orderDetailID;
	}

	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}

	public void setOrderProvince(String orderProvince) {
		this.orderProvince = orderProvince;
	}

	public void setOrderRegion(String orderRegion) {
		this.orderRegion = orderRegion;
	}

	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}

	public void setServiceType(ServiceType serviceType) {
		this.serviceType = serviceType;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserPhoneNumber(String userPhoneNumber) {
		this.userPhoneNumber = userPhoneNumber;
	}

	private String orderAddress;
	private String orderCity;
	private Long orderDetailID;
	private Long orderID;
	private String orderProvince;
	private String orderRegion;
	/**
	 * The time is kept both as a Date here and as text in showTime. The two are set separately,
	 * and nothing keeps them in step.
	 */
	private Date orderTime;
	private ServiceType serviceType;
	private String showTime;
	private String userName;
	private String userPhoneNumber;
}
