/*
 * Carries a trimmed view of one clinic slot: its begin time, its detail ID, its order state, and a
 * service address split into province, city, region and detail. Unlike ClinicScheduleDetail it has
 * province and region but no price, doctor, user or time window, so it cannot be filled from a
 * ClinicScheduleDetail alone. All fields are null until set.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;
import java.util.Date;

public class ClinicScheduleDetailSimplifyInfo implements Serializable {

	/**
	 * The getter and setter pass this same Date object through without copying it.
	 */
	private Date beginTime;
	private Long clinicScheduleDetailID;
	private OrderState orderState;
	private String serviceAddress;
	private String serviceCity;
	private String serviceProvince;
	private String serviceRegion;

	public Date getBeginTime() {
		return beginTime;
	}

	public Long getClinicScheduleDetailID() {
		return clinicScheduleDetailID;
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

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public void setClinicScheduleDetailID(Long clinicScheduleDetailID) {
		this.clinicScheduleDetailID = clinicScheduleDetailID;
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
}
