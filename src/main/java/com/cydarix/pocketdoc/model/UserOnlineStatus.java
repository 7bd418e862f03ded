/*
 * Serializable bean recording a user's online status. It holds the client type, two IP strings
 * with a network port, an IP-derived location with province and city, and a description. Every
 * field is boxed or a reference and starts as null.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.ClientType;
import com.cydarix.pocketdoc.enums.OnlineStatus;

import java.io.Serializable;

/**
 * 用户在线状态
 */
public class UserOnlineStatus implements Serializable {
    // ip
    private String ip;
    // 网络ip
    private String netIp;
    // 网络端口
    private Integer netPort;
    // ip定位位置
    private String location;
    // 省
    private String province;
    // 市
    private String city;
    // 在线状态
    private OnlineStatus onlineStatus;
    // 用户ID
    private Long userId;
    
    // 客户端类型
    private ClientType clientType;
    
    /**
     * Free-text description with no fixed format; it has a getter and a setter like the other
     * fields.
     */
    private String description;

	public String getCity() {
		return city;
	}

	/**
	 * ClientType enum for the connected client; it is null until set.
	 */
	public ClientType getClientType() {
		return clientType;
	}

	public String getDescription() {
		return description;
	}

	public String getIp() {
		return ip;
	}

	public String getLocation() {
		return location;
	}

	public String getNetIp() {
		return netIp;
	}

	/**
	 * Integer, so a missing port is null rather than 0.
	 */
	public Integer getNetPort() {
		return netPort;
	}

	/**
	 * OnlineStatus enum; this class keeps no history and stores only the last value set.
	 */
	public OnlineStatus getOnlineStatus() {
		return onlineStatus;
	}

	public String getProvince() {
		return province;
	}

	public Long getUserId() {
		return userId;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setClientType(ClientType clientType) {
		this.clientType = clientType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setNetIp(String netIp) {
		this.netIp = netIp;
	}

	public void setNetPort(Integer netPort) {
		this.netPort = netPort;
	}

	public void setOnlineStatus(OnlineStatus onlineStatus) {
		this.onlineStatus = onlineStatus;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
