/*
 * Holds a doctor's personal settings as a mutable bean that extends PersonalSetting with fee,
 * default location, payment, title, registration and daily-count fields. Every field is a boxed
 * type or object reference with no initializer, so each getter returns null until its setter is
 * called. Callers that unbox a value, such as clinicPrice or todayWaitingNumber, must check for
 * null first. Setters store what they are given, with no validation or range check.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.PostTitle;
import com.cydarix.pocketdoc.enums.RegisterState;

import java.io.Serializable;

//医生的个人设置
public class DoctorSetting extends PersonalSetting implements Serializable {

	/**
	 * The getter returns this same nested object, so changes made through it show up in this
	 * setting.
	 */
	private BindingCardInfo bindingCardInfo;
	private Double clinicPrice;// 诊费
	/**
	 * The four default-location strings are set one at a time, and nothing here keeps province,
	 * city, region and address consistent.
	 */
	private String defaultCity;
	private String defaultProvince;
	private String defaultRegion;
	private String defaultAddress;
	/**
	 * Because this is a boxed flag it can be true, false or null, and
	 * Boolean.TRUE.equals(getExistPayPassword()) treats null as false.
	 */
	private Boolean existPayPassword;
	/**
	 * This is stored as given, with no unit or range enforced.
	 */
	private Integer onceTime;
	private PostTitle postTitle;// 医生职称
	private RegisterState registerState;// 医生的注册状态
	/**
	 * Nothing in this class increments or resets the two daily counters, so they hold whatever the
	 * last setter call supplied.
	 */
	private Integer todayCompletedNumber;// 今日完成数量
	private Integer todayWaitingNumber;// 今日等待数量

	public BindingCardInfo getBindingCardInfo() {
		return bindingCardInfo;
	}

	public Double getClinicPrice() {
		return clinicPrice;
	}

	public String getDefaultAddress() {
		return defaultAddress;
	}

	public String getDefaultCity() {
		return defaultCity;
	}

	public String getDefaultProvince() {
		return defaultProvince;
	}

	public String getDefaultRegion() {
		return defaultRegion;
	}

	public Boolean getExistPayPassword() {
		return existPayPassword;
	}

	public Integer getOnceTime() {
		return onceTime;
	}

	public PostTitle getPostTitle() {
		return postTitle;
	}

	public RegisterState getRegisterState() {
		return registerState;
	}

	public Integer getTodayCompletedNumber() {
		return todayCompletedNumber;
	}

	public Integer getTodayWaitingNumber() {
		return todayWaitingNumber;
	}

	public void setBindingCardInfo(BindingCardInfo bindingCardInfo) {
		this.bindingCardInfo = bindingCardInfo;
	}

	public void setClinicPrice(Double clinicPrice) {
		this.clinicPrice = clinicPrice;
	}

	public void setDefaultAddress(String defaultAddress) {
		this.defaultAddress = defaultAddress;
	}

	public void setDefaultCity(String defaultCity) {
		this.defaultCity = defaultCity;
	}

	public void setDefaultProvince(String defaultProvince) {
		this.defaultProvince = defaultProvince;
	}

	public void setDefaultRegion(String defaultRegion) {
		this.defaultRegion = defaultRegion;
	}

	public void setExistPayPassword(Boolean existPayPassword) {
		this.existPayPassword = existPayPassword;
	}

	public void setOnceTime(Integer onceTime) {
		this.onceTime = onceTime;
	}

	public void setPostTitle(PostTitle postTitle) {
		this.postTitle = postTitle;
	}

	public void setRegisterState(RegisterState registerState) {
		this.registerState = registerState;
	}

	public void setTodayCompletedNumber(Integer todayCompletedNumber) {
		this.todayCompletedNumber = todayCompletedNumber;
	}

	public void setTodayWaitingNumber(Integer todayWaitingNumber) {
		this.todayWaitingNumber = todayWaitingNumber;
	}

}
