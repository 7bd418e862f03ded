/*
 * Holds who is calling and from what device: the caller IP, client kind, hardware, OS and app
 * version, plus user ID, IMEI and token. It is a plain mutable bean, and every field except ip
 * starts with a non-null default.
 */
package com.cydarix.pocketdoc.ws;

import com.cydarix.pocketdoc.enums.ClientType;

public class WSClientInfo {
	/**
	 * Has no initializer, so it stays null until setIp is called.
	 */
	private String ip;//请求者IP
	private ClientType clientType=ClientType.Unknown;
	private String hardware = "";//硬件标识(品牌、型号)
	private String os = "";//操作系统
	/**
	 * Reported as the version when the client never sets one.
	 */
	private String version = "0.0.0.0";//软件版本
	// 业务参数
	private String userId = "";//用户ID
	private String imei = "";//IMEI
	private String token = "";// TOKEN

	public ClientType getClientType() {
		return clientType;
	}

	public String getHardware() {
		return hardware;
	}

	public String getImei() {
		return imei;
	}

	public String getIp() {
		return ip;
	}

	public String getOs() {
		return os;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public String getVersion() {
		return version;
	}

	public void setClientType(ClientType clientType) {
		this.clientType = clientType;
	}

	public void setHardware(String hardware) {
		this.hardware = hardware;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
