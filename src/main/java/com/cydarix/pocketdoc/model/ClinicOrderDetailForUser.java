package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户端门诊订单详细信息
 */
public class ClinicOrderDetailForUser implements Serializable {
	/**
	 * Serializable user-side clinic order detail with the same order, price, state, date and
	 * location fields as ClinicOrderDetail, but carrying the doctor name and patient phone instead
	 * of the call flag. Every member is a plain getter or setter.
	 */
	private String doctorName;
	private Date endTime;
	private Long orderID;
	/**
	 * Boxed Double read back through a boxed getter, so null passes through unchanged when no
	 * price is set.
	 */
	private Double orderPrice;
	private OrderState orderState;
	private String patientName;
	/**
	 * Stored as given with no format check.
	 */
	private String patientPhone;
	private String serviceAddress;
	private String serviceCity;
	private String serviceProvince;
	private String serviceRegion;
	/**
	 * Integer, null until set, with no range or unit enforced.
	 */
	private Integer serviceTime;
	/**
	 * The Date objects for start and end are stored and returned by reference, not copied.
	 */
	private Date startTime;
	public String getDoctorName() {
		return doctorName;
	}
	public Date getEndTime() {
		return endTime;
	}
	public Long getOrderID() {
		return orderID;
	}
	public Double getOrderPrice() {
		return orderPrice;
	}
	public OrderState getOrderState() {
		return orderState;
	}
	public String getPatientName() {
		return patientName;
	}
	public String getPatientPhone() {
		return patientPhone;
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
	public Integer getServiceTime() {
		return serviceTime;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}
	public void setOrderPrice(Double orderPrice) {
		this.orderPrice = orderPrice;
	}
	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public void setPatientPhone(String patientPhone) {
		this.patientPhone = patientPhone;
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
	public void setServiceTime(Integer serviceTime) {
		this.serviceTime = serviceTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	
	
}
