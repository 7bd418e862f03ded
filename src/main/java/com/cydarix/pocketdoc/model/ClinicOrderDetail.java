package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable detail view of a clinic order, with start and end dates, price, state, patient
 * name, service location parts, a service time value and a call flag. Its getters and setters pass
 * values through unchanged, with no defaults or checks.
 */
public class ClinicOrderDetail implements Serializable {
	/**
	 * Boxed Boolean, null until set, so callers should not unbox it directly in a condition.
	 */
	private Boolean ableToCall;
	/**
	 * Getters return the stored Date object itself, so mutating a returned Date changes this
	 * record.
	 */
	private Date endTime;
	private Long orderID;
	/**
	 * Boxed Double with a matching boxed getter, so an unset price comes back as null rather than
	 * throwing.
	 */
	private Double orderPrice;
	private OrderState orderState;
	private String patientName;
	private String serviceAddress;
	private String serviceCity;
	private String serviceProvince;
	private String serviceRegion;
	/**
	 * Integer with no unit enforced here; null until set.
	 */
	private Integer serviceTime;
	private Date startTime;
	public Boolean getAbleToCall() {
		return ableToCall;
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
	public void setAbleToCall(Boolean ableToCall) {
		this.ableToCall = ableToCall;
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
