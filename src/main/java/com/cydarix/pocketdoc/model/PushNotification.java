/*
 * Serializable holder for one push notification, laid out like PushMessage but with a visible
 * title and description and an ActionType instead of a MessageActionType. It keeps the
 * notification ID, app name and Baidu cloud push ID, plus the send timing and the send scope, each
 * paired with a String parameter. It also holds the action with its parameter, and the creation,
 * scheduled-send and expiry Dates. Setters assign directly with no checks.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.ActionType;
import com.cydarix.pocketdoc.enums.SendScope;
import com.cydarix.pocketdoc.enums.SendType;

import java.io.Serializable;
import java.util.Date;

public class PushNotification implements Serializable {
	private Long notificationId;
	private String appName;//应用推送名称
	private String baiduPushId;//百度云上面的id
	
	/**
	 * Title and description are independent strings; either may be null or empty, since no setter
	 * checks them.
	 */
	private String title;
	private String description;
	
	/**
	 * actionPara is set on its own and nothing ties its content to this value, so keeping the two
	 * matched is up to callers.
	 */
	private ActionType actionType;
	private String actionPara;
	
	private SendType sendType;//发送时间类型
	private SendScope sendScope;//发送对象范围
	private String scopePara;//发送参数
	
	private Date createTime;//创建时间
	/**
	 * Stored as given; nothing checks that it falls after createTime or before expiredTime.
	 */
	private Date scheduleSendTime;
	private Date expiredTime;
	
	public String getActionPara() {
		return actionPara;
	}
	public ActionType getActionType() {
		return actionType;
	}
	public String getAppName() {
		return appName;
	}
	public String getBaiduPushId() {
		return baiduPushId;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public String getDescription() {
		return description;
	}
	public Date getExpiredTime() {
		return expiredTime;
	}
	public Long getNotificationId() {
		return notificationId;
	}
	public Date getScheduleSendTime() {
		return scheduleSendTime;
	}
	public String getScopePara() {
		return scopePara;
	}
	public SendScope getSendScope() {
		return sendScope;
	}
	public SendType getSendType() {
		return sendType;
	}
	public String getTitle() {
		return title;
	}
	public void setActionPara(String actionPara) {
		this.actionPara = actionPara;
	}
	public void setActionType(ActionType actionType) {
		this.actionType = actionType;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setBaiduPushId(String baiduPushId) {
		this.baiduPushId = baiduPushId;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setExpiredTime(Date expiredTime) {
		this.expiredTime = expiredTime;
	}
	public void setNotificationId(Long notificationId) {
		this.notificationId = notificationId;
	}
	public void setScheduleSendTime(Date scheduleSendTime) {
		this.scheduleSendTime = scheduleSendTime;
	}
	public void setScopePara(String scopePara) {
		this.scopePara = scopePara;
	}
	public void setSendScope(SendScope sendScope) {
		this.sendScope = sendScope;
	}
	public void setSendType(SendType sendType) {
		this.sendType = sendType;
	}
	public void setTitle(String title) {
		this.title = title;
	}	
}
