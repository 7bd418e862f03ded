/*
 * Serializable bean describing a care package tied to a user. It holds care type and rate, price
 * and length of one visit, visit counts, a total amount, an appointment limit, a cancel flag, a
 * record time and the user's address in four parts. Only the two amount fields have defaults; all
 * others start null.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.CareRate;
import com.cydarix.pocketdoc.enums.CareType;

import java.io.Serializable;
import java.util.Date;

public class NewCarePackage implements Serializable {
	public Integer getAppointmentUpperLimit() {
		return appointmentUpperLimit;
	}

	/**
	 * Returns a primitive by unboxing the Double field. That field starts at 0.0 and the setter
	 * only takes a primitive, so the unboxing never meets null.
	 */
	public double getCareOncePrice() {
		return careOncePrice;
	}

	public Integer getCareOnceTime() {
		return careOnceTime;
	}

	public Long getCarePackageID() {
		return carePackageID;
	}

	public CareRate getCareRate() {
		return careRate;
	}

	public Integer getCareTimes() {
		return careTimes;
	}

	/**
	 * Same shape as getCareOncePrice: a primitive return over a Double field that starts at 0.0
	 * and is only set from a primitive.
	 */
	public double getCareTotleAmount() {
		return careTotleAmount;
	}

	public CareType getCareType() {
		return careType;
	}

	public Integer getCurrentNumber() {
		return currentNumber;
	}

	/**
	 * Boxed, so it is null until set, and unboxing it in a condition throws NullPointerException
	 * in that state.
	 */
	public Boolean getIsCancel() {
		return isCancel;
	}

	public Integer getPackageDuration() {
		return packageDuration;
	}

	public Date getRecordTime() {
		return recordTime;
	}

	public String getUserAddress() {
		return userAddress;
	}

	public String getUserCity() {
		return userCity;
	}

	public Long getUserID() {
		return userID;
	}

	public String getUserProvince() {
		return userProvince;
	}

	public String getUserRegion() {
		return userRegion;
	}

	public void setAppointmentUpperLimit(Integer appointmentUpperLimit) {
		this.appointmentUpperLimit = appointmentUpperLimit;
	}

	public void setCareOncePrice(double careOncePrice) {
		this.careOncePrice = careOncePrice;
	}

	public void setCareOnceTime(Integer careOnceTime) {
		this.careOnceTime = careOnceTime;
	}

	public void setCarePackageID(Long carePackageID) {
		this.carePackageID = carePackageID;
	}

	public void setCareRate(CareRate careRate) {
		this.careRate = careRate;
	}

	public void setCareTimes(Integer careTimes) {
		this.careTimes = careTimes;
	}

	public void setCareTotleAmount(double careTotleAmount) {
		this.careTotleAmount = careTotleAmount;
	}

	public void setCareType(CareType careType) {
		this.careType = careType;
	}

	public void setCurrentNumber(Integer currentNumber) {
		this.currentNumber = currentNumber;
	}

	public void setIsCancel(Boolean isCancel) {
		this.isCancel = isCancel;
	}

	public void setPackageDuration(Integer packageDuration) {
		this.packageDuration = packageDuration;
	}

	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public void setUserCity(String userCity) {
		this.userCity = userCity;
	}

	public void setUserID(Long userID) {
		this.userID = userID;
	}

	public void setUserProvince(String userProvince) {
		this.userProvince = userProvince;
	}

	public void setUserRegion(String userRegion) {
		this.userRegion = userRegion;
	}

	/**
	 * Declared as Double but read and written only as double through the accessors, so the wrapper
	 * object never leaves the class.
	 */
	private Double careOncePrice = 0.0;
	private Integer careOnceTime;
	private Long carePackageID;
	private CareRate careRate;
	private Integer careTimes;
	private Double careTotleAmount = 0.0;
	private CareType careType;
	private Integer currentNumber;
	private Boolean isCancel;
	private Integer packageDuration;
	private Date recordTime;
	private String userAddress;
	private String userCity;
	private Long userID;
	private String userProvince;
	private String userRegion;
	/**
	 * Boxed and unset by default. Nothing here compares it with currentNumber, so any bound has to
	 * be applied by the caller.
	 */
	private Integer appointmentUpperLimit;
}
