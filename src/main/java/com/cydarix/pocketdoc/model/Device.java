/*
 * Records one device: its app name, channel ID, user ID, IMEI string and device ID.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class Device implements Serializable {

	private String appName;
	private String channelId;
	/**
	 * Spelled with Id where the other model classes here use ID, so the bean properties are userId
	 * and deviceId. Name-based mapping is case-sensitive and will not match userID.
	 */
	private Long userId;
	private String imei;
	private Long deviceId;

	public String getAppName() {
		return appName;
	}

	public String getChannelId() {
		return channelId;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public String getImei() {
		return imei;
	}

	public Long getUserId() {
		return userId;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
