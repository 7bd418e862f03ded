/*
 * Joins a clinic slot with the order that booked it. It holds the order and order-detail IDs, the
 * patient name, the clinic day, and the slot's begin time, state and four-part address. It
 * contains every field of ClinicScheduleDetailSimplifyInfo under the same names plus these four,
 * but neither class extends the other, so values must be copied between them field by field.
 * Nothing here ties orderState to whether orderID is set; either can be null on its own.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;
import java.util.Date;

public class ClinicScheduleSimplifyInfo implements Serializable{
	private Long orderID;
	private Long orderDetailID;
	private String patientName;
	/**
	 * clinicDate and beginTime are set independently. No code here derives one from the other or
	 * checks that they fall on the same day.
	 */
	private Date clinicDate;
	private Long clinicScheduleDetailID;
	private Date beginTime;
	private OrderState orderState;
	private String serviceAddress;
	private String serviceCity;
	private String serviceProvince;
	private String serviceRegion;

	public Date getBeginTime() {
		return beginTime;
	}

	public Date getClinicDate() {
		return clinicDate;
	}

	public Long getClinicScheduleDetailID() {
		return clinicScheduleDetailID;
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

	public String getPatientName() {
		return patientName;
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

	public void setClinicDate(Date clinicDate) {
		this.clinicDate = clinicDate;
	}

	public void setClinicScheduleDetailID(Long clinicScheduleDetailID) {
		this.clinicScheduleDetailID = clinicScheduleDetailID;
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

	public void setPatientName(String patientName) {
		this.patientName = patientName;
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
