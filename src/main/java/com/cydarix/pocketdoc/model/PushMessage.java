/*
 * Serializable holder for one push message: an ID, the app name and its ID on the Baidu cloud push
 * service, when it is sent, to whom, what action it carries, and three timestamps. Each enum field
 * is paired with a free-form String parameter that callers set separately. The class never checks
 * that the two agree, and it enforces no order among the three Dates.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.MessageActionType;
import com.cydarix.pocketdoc.enums.SendScope;
import com.cydarix.pocketdoc.enums.SendType;

import java.io.Serializable;
import java.util.Date;

public class PushMessage implements Serializable {
	private Long messageId;
	private String appName;//应用推送名称
	private String baiduPushId;//百度云上对应的推送id
	
	/**
	 * sendType and scheduleSendTime have separate setters, as do sendScope and scopePara; nothing
	 * here keeps each pair consistent.
	 */
	private SendType sendType;//发送时间类型
	private SendScope sendScope;//发送对象范围
	private String scopePara;//发送参数
	
	/**
	 * Uses MessageActionType, whereas PushNotification uses ActionType for the same role.
	 */
	private MessageActionType actionType;//事件类型
	private String actionPara;//事件参数
	
	private Date createTime;//创建时间
	private Date scheduleSendTime;//预计发送时间
	private Date expiredTime;//过期时间
	
	public String getActionPara() {
		return actionPara;
	}
	public MessageActionType getActionType() {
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
	public Date getExpiredTime() {
		return expiredTime;
	}
	public Long getMessageId() {
		return messageId;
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
	public void setActionPara(String actionPara) {
		this.actionPara = actionPara;
	}
	public void setActionType(MessageActionType actionType) {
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
	public void setExpiredTime(Date expiredTime) {
		this.expiredTime = expiredTime;
	}
	public void setMessageId(Long messageId) {
		this.messageId = messageId;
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
	
	
}
