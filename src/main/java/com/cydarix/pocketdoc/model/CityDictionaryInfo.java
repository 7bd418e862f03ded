/*
 * Serializable city entry with an ID, a name and a phonetic code, exposed through plain getters
 * and setters with no defaults, so all three read null until set.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class CityDictionaryInfo implements Serializable {
	private Long cityDictionaryID;
	private String cityName;
	private String phoneticCode;
	public Long getCityDictionaryID() {
		return cityDictionaryID;
	}
	public String getCityName() {
		return cityName;
	}
	public String getPhoneticCode() {
		return phoneticCode; 
	}
	public void setCityDictionaryID(Long cityDictionaryID) {
		this.cityDictionaryID = cityDictionaryID;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setPhoneticCode(String phoneticCode) {
		this.phoneticCode = phoneticCode;
	}
	
	
}
