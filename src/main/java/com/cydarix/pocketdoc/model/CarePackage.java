/*
 * Serializable record of a care package with counts, pricing, rate, state, the doctor, and the
 * user's city and address. Almost every member is a plain getter or setter. The two price-like
 * fields are boxed Doubles, but their accessors use primitive double, so the field and its
 * accessors differ in how null is handled.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.CareRate;
import com.cydarix.pocketdoc.enums.PackageState;

import java.io.Serializable;
import java.util.Date;

public class CarePackage implements Serializable {
	private Integer careCount;
	/**
	 * Starts null, and its setter takes a primitive, so it can only become non-null through
	 * setCareOncePrice and never be reset to null.
	 */
	private Double careOncePrice;
	private Integer careOnceTime;
	private Long carePackageID;
	private CareRate careRate;
	private Integer careSurplus;
	private Integer careTimes;
	/**
	 * Same boxed-field, primitive-accessor pairing as careOncePrice.
	 */
	private Double careTotleAmount;
	private Long doctorID;
	private String doctorName;
	private Date optimalTime;
	private Integer packageDuration;
	private PackageState packageState;
	private String userAddress;
	private String userCity;
	private Long userID;
	public Integer getCareCount() {
		return careCount;
	}
	/**
	 * Unboxes to double, so calling this before setCareOncePrice throws NullPointerException
	 * instead of returning null.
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
	public Integer getCareSurplus() {
		return careSurplus;
	}
	public Integer getCareTimes() {
		return careTimes;
	}
	/**
	 * Unboxes like getCareOncePrice and throws NullPointerException before setCareTotleAmount has
	 * been called.
	 */
	public double getCareTotleAmount() {
		return careTotleAmount;
	}
	public Long getDoctorID() {
		return doctorID;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public Date getOptimalTime() {
		return optimalTime;
	}
	public Integer getPackageDuration() {
		return packageDuration;
	}
	public PackageState getPackageState() {
		return packageState;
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
	public void setCareCount(Integer careCount) {
		this.careCount = careCount;
	}
	/**
	 * Takes a primitive, so the value is autoboxed on storage and a caller cannot clear the price
	 * to null.
	 */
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
	public void setCareSurplus(Integer careSurplus) {
		this.careSurplus = careSurplus;
	}
	public void setCareTimes(Integer careTimes) {
		this.careTimes = careTimes;
	}
	/**
	 * Primitive parameter, autoboxed on storage like setCareOncePrice.
	 */
	public void setCareTotleAmount(double careTotleAmount) {
		this.careTotleAmount = careTotleAmount;
	}
	public void setDoctorID(Long doctorID) {
		this.doctorID = doctorID;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public void setOptimalTime(Date optimalTime) {
		this.optimalTime = optimalTime;
	}
	public void setPackageDuration(Integer packageDuration) {
		this.packageDuration = packageDuration;
	}
	public void setPackageState(PackageState packageState) {
		this.packageState = packageState;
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
	
	
}
