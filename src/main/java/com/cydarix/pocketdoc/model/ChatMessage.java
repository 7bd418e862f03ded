package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.ChatMessageType;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable chat message carrying content, type, optional picture and order references, sender
 * and receiver IDs, and send and receive details. Only the constructor adds behaviour; every other
 * member stores or returns a field unchanged.
 */
public class ChatMessage implements Serializable {
	private String messageContent;
	private Long messageId;
	private ChatMessageType messageType;
	private Long orderId;
	private Long pictureId;
	private Long receiveUserId;
	/**
	 * Boxed Boolean with no default, so an unset flag reads as null rather than false.
	 */
	private Boolean receivedFlag;
	private Date receivedTime;
	private Date sendTime;
	private Long sendUserId;
	
	/**
	 * New messages start as Text type with order ID 0 instead of null; every other field,
	 * including the receive flag and both times, stays null until set.
	 */
	public ChatMessage(){
		messageType = ChatMessageType.Text;
		orderId = 0L;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public Long getMessageId() {
		return messageId;
	}

	public ChatMessageType getMessageType() {
		return messageType;
	}

	public Long getOrderId() {
		return orderId;
	}

	public Long getPictureId() {
		return pictureId;
	}

	public Long getReceiveUserId() {
		return receiveUserId;
	}

	public Boolean getReceivedFlag() {
		return receivedFlag;
	}

	public Date getReceivedTime() {
		return receivedTime;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public Long getSendUserId() {
		return sendUserId;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setMessageId(Long messageId) {
		this.messageId = messageId;
	}

	public void setMessageType(ChatMessageType messageType) {
		this.messageType = messageType;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setPictureId(Long pictureId) {
		this.pictureId = pictureId;
	}

	public void setReceiveUserId(Long receiveUserId) {
		this.receiveUserId = receiveUserId;
	}

	public void setReceivedFlag(Boolean receivedFlag) {
		this.receivedFlag = receivedFlag;
	}

	public void setReceivedTime(Date receivedTime) {
		this.receivedTime = receivedTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public void setSendUserId(Long sendUserId) {
		this.sendUserId = sendUserId;
	}

}
