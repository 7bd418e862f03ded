package com.cydarix.pocketdoc.model;

import java.io.Serializable;

/**
 * Serializable service address owned by a user, holding the street address, city, province and
 * region, a default flag and map coordinates. Its getters and setters store and return values
 * unchanged, with no defaults or range checks.
 */
public class CareServiceAddress implements Serializable {
	private String careServiceAddress;
	private Long careServiceAddressID;
	private String careServiceCity;
	private String careServiceProvince;
	private String careServiceRegion;
	/**
	 * Boxed Boolean that is null until set, so a caller testing it with if must handle the null
	 * case or face a NullPointerException on unboxing.
	 */
	private Boolean isDefault;
	/**
	 * Boxed Double with no range check; latitude and longitude are set separately, so either may
	 * be null while the other holds a value.
	 */
	private Double latitude;
	private Double longitude;
	private Long userID;
	public String getCareServiceAddress() {
		return careServiceAddress;
	}
	public Long getCareServiceAddressID() {
		return careServiceAddressID;
	}
	public String getCareServiceCity() {
		return careServiceCity;
	}
	public String getCareServiceProvince() {
		return careServiceProvince;
	}
	public String getCareServiceRegion() {
		return careServiceRegion;
	}
	public Boolean getIsDefault() {
		return isDefault;
	}
	public Double getLatitude() {
		return latitude;
	}
	public Double getLongitude() {
		return longitude;
	}
	public Long getUserID() {
		return userID;
	}
	public void setCareServiceAddress(String careServiceAddress) {
		this.careServiceAddress = careServiceAddress;
	}
	public void setCareServiceAddressID(Long careServiceAddressID) {
		this.careServiceAddressID = careServiceAddressID;
	}
	public void setCareServiceCity(String careServiceCity) {
		this.careServiceCity = careServiceCity;
	}
	public void setCareServiceProvince(String careServiceProvince) {
		this.careServiceProvince = careServiceProvince;
	}
	public void setCareServiceRegion(String careServiceRegion) {
		this.careServiceRegion = careServiceRegion;
	}
	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	public void setUserID(Long userID) {
		this.userID = userID;
	}
	
	
}
