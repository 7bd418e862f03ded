/*
 * Records a user id, that user's current latitude and longitude, an instant-service flag and an
 * update date.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;

public class LocationService implements Serializable {

	/**
	 * Unlike the primitive doubles in LocationModel, these boxed coordinates can be null, so a
	 * missing position is distinct from 0,0.
	 */
	private Double currentLatitude;// 纬度
	private Double currentLongitude;// 经度
	private Boolean instantService;// 即时服务
	/**
	 * Changing the coordinates does not update this date, so callers have to set it themselves.
	 */
	private Date updateDate;// 更新日期
	private Long userID;

	public Double getCurrentLatitude() {
		return currentLatitude;
	}

	public Double getCurrentLongitude() {
		return currentLongitude;
	}

	public Boolean getInstantService() {
		return instantService;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public Long getUserID() {
		return userID;
	}

	public void setCurrentLatitude(Double currentLatitude) {
		this.currentLatitude = currentLatitude;
	}

	public void setCurrentLongitude(Double currentLongitude) {
		this.currentLongitude = currentLongitude;
	}

	public void setInstantService(Boolean instantService) {
		this.instantService = instantService;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public void setUserID(Long userID) {
		this.userID = userID;
	}

}
