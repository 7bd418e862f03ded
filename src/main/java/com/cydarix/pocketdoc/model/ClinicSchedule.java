/*
 * Holds one doctor's clinic session as a mutable bean: the day, the start and end times, the
 * price, the length of each visit, how many days it runs, and a service address in four levels
 * from province down to the detailed street address. Every field is a boxed or reference type with
 * no default, so each getter returns null until its setter has been called. No method checks that
 * fromTime comes before toTime or that any number is positive. Getters return the stored Date
 * objects themselves, so a caller that changes a returned Date also changes this schedule.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives one from
 * the class shape. Adding, removing or retyping a field therefore makes previously serialized
 * copies unreadable.
 */
public class ClinicSchedule implements Serializable {
	/**
	 * 出诊Id
	 */
	private  Long clinicScheduleID;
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
	 * 服务地址省
	 */
	private  String serviceProvince;
	/**
	 * 服务地址地级市
	 */
	private  String serviceCity;
	/**
	 * 服务地址区
	 */
	private  String serviceRegion;
	/**
	 * 服务详细地址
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

	public Date getClinicDate() {
		return clinicDate;
	}

	public Double getClinicDuration() {
		return clinicDuration;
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

	public String getServiceAddress() {
		return serviceAddress;
	}

	public String getServiceCity() {
		return serviceCity;
	}

	public Double getServicePrice() {
		return servicePrice;
	}

	public String getServiceProvince() {
		return serviceProvince;
	}

	public String getServiceRegion() {
		return serviceRegion;
	}

	public Date getToTime() {
		return toTime;
	}

	public void setClinicDate(Date clinicDate) {
		this.clinicDate = clinicDate;
	}

	public void setClinicDuration(Double clinicDuration) {
		this.clinicDuration = clinicDuration;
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

	public void setServiceAddress(String serviceAddress) {
		this.serviceAddress = serviceAddress;
	}

	public void setServiceCity(String serviceCity) {
		this.serviceCity = serviceCity;
	}

	public void setServicePrice(Double servicePrice) {
		this.servicePrice = servicePrice;
	}

	public void setServiceProvince(String serviceProvince) {
		this.serviceProvince = serviceProvince;
	}

	public void setServiceRegion(String serviceRegion) {
		this.serviceRegion = serviceRegion;
	}

	public void setToTime(Date toTime) {
		this.toTime = toTime;
	}
}
