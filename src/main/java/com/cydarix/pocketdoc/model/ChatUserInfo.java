/*
 * Serializable chat participant profile with online status, picture ID, real name, user ID and
 * user name, exposed through plain getters and setters.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OnlineStatus;

import java.io.Serializable;

public class ChatUserInfo implements Serializable {
	private OnlineStatus onlineStatus;
	private Long pictureID;
	private String realName;
	private Long userID;
	private String userName;
	
	/**
	 * Online status defaults to Offline, so it is non-null on a new instance, though
	 * setOnlineStatus accepts null and stores it.
	 */
	public ChatUserInfo(){
		onlineStatus = OnlineStatus.Offline;
	}
	
	public OnlineStatus getOnlineStatus() {
		return onlineStatus;
	}
	public Long getPictureID() {
		return pictureID;
	}
	public String getRealName() {
		return realName;
	}
	public Long getUserID() {
		return userID;
	}
	public String getUserName() {
		return userName;
	}
	public void setOnlineStatus(OnlineStatus onlineStatus) {
		this.onlineStatus = onlineStatus;
	}
	public void setPictureID(Long pictureID) {
		this.pictureID = pictureID;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setUserID(Long userID) {
		this.userID = userID;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	
}
