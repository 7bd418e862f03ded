/*
 * Serializable bean for one order: who placed it and for which doctor, the service type and state,
 * an order number, three price fields, a discount flag, a related id, and the address split into
 * province, city, region and street. Every field starts null. The accessors do no arithmetic, so
 * no price is derived from another here.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.enums.ServiceType;

import java.io.Serializable;

public class Order implements Serializable {

	public Double getDiscountPrice() {
		return discountPrice;
	}

	public Long getDoctorID() {
		return doctorID;
	}

	public String getDoctorName() {
		return doctorName;
	}

	/**
	 * Boxed flag that is null until set, so unboxing it in a condition throws NullPointerException
	 * when it is unset.
	 */
	public Boolean getIsDiscount() {
		return isDiscount;
	}

	public String getOrderAddress() {
		return orderAddress;
	}

	public String getOrderCity() {
		return orderCity;
	}

	public Long getOrderID() {
		return orderID;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public Double getOrderPrice() {
		return orderPrice;
	}

	public String getOrderProvince() {
		return orderProvince;
	}

	public String getOrderRegion() {
		return orderRegion;
	}

	public OrderState getOrderState() {
		return orderState;
	}

	/**
	 * The property is named orderType but holds a ServiceType value, so mappers see it under
	 * orderType.
	 */
	public ServiceType getOrderType() {
		return orderType;
	}

	/**
	 * The bean property is paymentPice, exactly as spelled, so mapping and serialized keys use
	 * that name.
	 */
	public Double getPaymentPice() {
		return paymentPice;
	}

	public Long getRelationID() {
		return relationID;
	}

	public Long getUserID() {
		return userID;
	}

	public void setDiscountPrice(Double discountPrice) {
		this.discountPrice = discountPrice;
	}

	public void setDoctorID(Long doctorID) {
		this.doctorID = doctorID;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public void setIsDiscount(Boolean isDiscount) {
		this.isDiscount = isDiscount;
	}

	public void setOrderAddress(String orderAddress) {
		this.orderAddress = orderAddress;
	}

	public void setOrderCity(String orderCity) {
		this.orderCity = orderCity;
	}

	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderPrice(Double orderPrice) {
		this.orderPrice = orderPrice;
	}

	public void setOrderProvince(String orderProvince) {
		this.orderProvince = orderProvince;
	}

	public void setOrderRegion(String orderRegion) {
		this.orderRegion = orderRegion;
	}

	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
	}

	public void setOrderType(ServiceType orderType) {
		this.orderType = orderType;
	}

	public void setPaymentPice(Double paymentPice) {
		this.paymentPice = paymentPice;
	}

	public void setRelationID(Long relationID) {
		this.relationID = relationID;
	}

	public void setUserID(Long userID) {
		this.userID = userID;
	}

	/**
	 * No code here ties discountPrice, orderPrice and paymentPice together, so setting one leaves
	 * the others as they were.
	 */
	private Double discountPrice;
	private Long doctorID;
	private String doctorName;
	private Boolean isDiscount;
	private String orderAddress;
	private String orderCity;
	private Long orderID;
	private String orderNumber;
	private Double orderPrice;
	private String orderProvince;
	private String orderRegion;
	private OrderState orderState;
	private ServiceType orderType;
	private Double paymentPice;
	private Long relationID;
	private Long userID;
}
