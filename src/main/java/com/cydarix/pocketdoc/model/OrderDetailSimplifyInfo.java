/*
 * A reduced, serializable view of one order detail: its id and state, a display time string, the
 * user's name and the service address as four strings. Accessors only read and write fields, which
 * all start null.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;

public class OrderDetailSimplifyInfo implements Serializable {

	public Long getOrderDetailID() {
		return orderDetailID;
	}

	public OrderState getOrderState() {
		return orderState;
	}

	public String getServiceAddress() {
		return serviceAddress;
	}

	public String getServiceCity() {
		return serviceCity;
	}

	public String getServiceProvince() {
		return serviceProvince;
	}

	public String getServiceRegion() {
		return serviceRegion;
	}

	public String getShowTime() {
		return showTime;
	}

	public String getUserName() {
		return userName;
	}

	public void setOrderDetailID(Long orderDetailID) {
		this.orderDetailID = orderDetailID;
	}

	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
	}

	public void setServiceAddress(String serviceAddress) {
		this.serviceAddress = serviceAddress;
	}

	public void setServiceCity(String serviceCity) {
		this.serviceCity = serviceCity;
	}

	public void setServiceProvince(String serviceProvince) {
		this.serviceProvince = serviceProvince;
	}

	public void setServiceRegion(String serviceRegion) {
		this.serviceRegion = serviceRegion;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private Long orderDetailID;
	private OrderState orderState;
	/**
	 * The address is kept as four separate strings (province, city, region and street), in the
	 * same split as the address fields of Order. Nothing here joins them.
	 */
	private String serviceAddress;
	private String serviceCity;
	private String serviceProvince;
	private String serviceRegion;
	/**
	 * A preformatted string rather than a Date, so this class applies no time zone or format.
	 */
	private String showTime;
	private String userName;
}
