/*
 * Groups a real name and a picture id with a nested LocationService, and that nested object is
 * passed by reference through its getter and setter.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class LocationInfo implements Serializable {

	private LocationService locationService;
	private Long pictureID;
	private String realName;

	public LocationService getLocationService() {
		return locationService;
	}

	public Long getPictureID() {
		return pictureID;
	}

	public String getRealName() {
		return realName;
	}

	public void setLocationService(LocationService locationService) {
		this.locationService = locationService;
	}

	public void setPictureID(Long pictureID) {
		this.pictureID = pictureID;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

}
