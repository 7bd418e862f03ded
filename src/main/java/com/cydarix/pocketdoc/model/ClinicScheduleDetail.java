/*
 * Describes a single bookable slot inside a clinic session. It combines the slot's own data (its
 * begin time, the booking user, the order state and type, and whether it can still be booked) with
 * session-level values: date, time window, price, city, address, doctor, visit length and
 * duration. Those session-level fields have the same names and types as in ClinicSchedule but are
 * independent copies, so nothing keeps them in step when the session changes, and whoever builds
 * this object must set each one. ClinicSchedule's province and region are absent here, leaving
 * only the city and the detailed address.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.enums.ServiceType;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable with no declared serialVersionUID, so any field change alters the derived stream
 * identifier.
 */
public class ClinicScheduleDetail implements Serializable {
	/**
	 * 出诊明细Id
	 */
	private Long clinicScheduleDetailID;
	/**
	 * 出诊Id
	 */
	private Long clinicScheduleID;
	/**
	 * 开始时间
	 */
	private Date beginTime;
	/**
	 * 用户ID
	 */
	private Long userID;

	/**
	 * 订单状态
	 */
	private OrderState orderState;
	/**
	 * 订单类型
	 */
	private ServiceType orderType;
	/**
	 * 是否可以预约
	 */
	private Boolean abbleToAppoint;
	/**
	 * 月，日，出诊
	 */
	private  Date clinicDate;
	/**
	 * 出诊起始时间
	 */
	private  Date fromTime;
	/**
	 * 出诊结束时间
	 */
	private  Date toTime;
	/**
	 * 服务价格
	 */
	private  Double servicePrice;
	/**
	 * 服务地址地级市
	 */
	private  String serviceCity;
	/**
	 * 服务地址详情
	 */
	private  String serviceAddress;

	/**
	 * 医生ID
	 */
	private  Long doctorID;

	/**
	 * 每次服务时间
	 */
	private Integer onceTime;

	/**
	 * 出诊持续几天
	 */
	private Double clinicDuration;

	/**
	 * Returns the Boolean wrapper, which is null if it was never set. Unboxing it directly in a
	 * boolean condition throws NullPointerException, so check for null first.
	 */
	public Boolean getAbbleToAppoint() {
		return abbleToAppoint;
	}

	public Date getBeginTime() {
		return beginTime;
	}

	public Date getClinicDate() {
		return clinicDate;
	}

	public Double getClinicDuration() {
		return clinicDuration;
	}

	public Long getClinicScheduleDetailID() {
		return clinicScheduleDetailID;
	}

	public Long getClinicScheduleID() {
		return clinicScheduleID;
	}

	public Long getDoctorID() {
		return doctorID;
	}

	public Date getFromTime() {
		return fromTime;
	}

	public Integer getOnceTime() {
		return onceTime;
	}

	public OrderState getOrderState() {
		return orderState;
	}

	/**
	 * The property is named orderType but holds a ServiceType constant. JavaBeans-style mapping
	 * matches on the name orderType.
	 */
	public ServiceType getOrderType() {
		return orderType;
	}

	public String getServiceAddress() {
		return serviceAddress;
	}

	public String getServiceCity() {
		return serviceCity;
	}

	public Double getServicePrice() {
		return servicePrice;
	}

	public Date getToTime() {
		return toTime;
	}

	public Long getUserID() {
		return userID;
	}

	public void setAbbleToAppoint(Boolean abbleToAppoint) {
		this.abbleToAppoint = abbleToAppoint;
	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public void setClinicDate(Date clinicDate) {
		this.clinicDate = clinicDate;
	}

	public void setClinicDuration(Double clinicDuration) {
		this.clinicDuration = clinicDuration;
	}

	public void setClinicScheduleDetailID(Long clinicScheduleDetailID) {
		this.clinicScheduleDetailID = clinicScheduleDetailID;
	}

	public void setClinicScheduleID(Long clinicScheduleID) {
		this.clinicScheduleID = clinicScheduleID;
	}

	public void setDoctorID(Long doctorID) {
		this.doctorID = doctorID;
	}

	public void setFromTime(Date fromTime) {
		this.fromTime = fromTime;
	}

	public void setOnceTime(Integer onceTime) {
		this.onceTime = onceTime;
	}

	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
	}

	public void setOrderType(ServiceType orderType) {
		this.orderType = orderType;
	}

	public void setServiceAddress(String serviceAddress) {
		this.serviceAddress = serviceAddress;
	}

	public void setServiceCity(String serviceCity) {
		this.serviceCity = serviceCity;
	}

	public void setServicePrice(Double servicePrice) {
		this.servicePrice = servicePrice;
	}

	public void setToTime(Date toTime) {
		this.toTime = toTime;
	}

	public void setUserID(Long userID) {
		this.userID = userID;
	}


}
