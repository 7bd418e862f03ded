/*
 * Serializable per-user settings: identity fields, a token, a picture id, and the hosts and TCP
 * ports for a message server, a local message port and a file server. A new instance points both
 * hosts at the loopback address with fixed default ports, and setters can override any of them.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class PersonalSetting implements Serializable {

	public PersonalSetting() {
		super();
		this.msgServerTcpPort = 7000;
		this.msgLocalTcpPort = 7001;
		this.fileServerTcpPort = 7007;
	}

	public String getFileServerIp() {
		return fileServerIp;
	}

	public Integer getFileServerTcpPort() {
		return fileServerTcpPort;
	}

	public Integer getMsgLocalTcpPort() {
		return msgLocalTcpPort;
	}

	public String getMsgServerIp() {
		return msgServerIp;
	}

	public Integer getMsgServerTcpPort() {
		return msgServerTcpPort;
	}

	public Long getPictureID() {
		return pictureID;
	}

	public String getRealName() {
		return realName;
	}

	public String getToken() {
		return token;
	}

	public Long getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setFileServerIp(String fileServerIp) {
		this.fileServerIp = fileServerIp;
	}

	public void setFileServerTcpPort(Integer fileServerTcpPort) {
		this.fileServerTcpPort = fileServerTcpPort;
	}

	public void setMsgLocalTcpPort(Integer msgLocalTcpPort) {
		this.msgLocalTcpPort = msgLocalTcpPort;
	}

	public void setMsgServerIp(String msgServerIp) {
		this.msgServerIp = msgServerIp;
	}

	public void setMsgServerTcpPort(Integer msgServerTcpPort) {
		this.msgServerTcpPort = msgServerTcpPort;
	}

	public void setPictureID(Long pictureID) {
		this.pictureID = pictureID;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserID(Long userID) {
		this.userID = userID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String fileServerIp = "127.0.0.1";
	private String msgServerIp = "127.0.0.1";
	/**
	 * Boxed, so a setter can clear it to null, and any code that unboxes it for a socket would
	 * then throw NullPointerException.
	 */
	private Integer msgServerTcpPort;
	private Integer msgLocalTcpPort;
	private Integer fileServerTcpPort;

	private Long pictureID;
	private String realName;
	private String token;
	private Long userID;
	private String userName;
}
