/*
 * Summarizes an order linked to a question record by its order id, payment price, picture id,
 * question record id and title, and last update time. Each value is stored and returned without
 * conversion.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;

public class LeaSubmitOrder implements Serializable {

	private Long orderID;
	/**
	 * This is a boxed Double that is null until set, so unbox it only after a null check.
	 */
	private Double payMentPrice;// 付款价格
	private Long pictureID;
	private Long questionRecordID;
	private String questionTitle;
	/**
	 * The getter returns the stored Date itself rather than a copy, so changing that Date changes
	 * this record.
	 */
	private Date updateTime;// 更新时间

	public Long getOrderID() {
		return orderID;
	}

	public Double getPayMentPrice() {
		return payMentPrice;
	}

	public Long getPictureID() {
		return pictureID;
	}

	public Long getQuestionRecordID() {
		return questionRecordID;
	}

	public String getQuestionTitle() {
		return questionTitle;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}

	public void setPayMentPrice(Double payMentPrice) {
		this.payMentPrice = payMentPrice;
	}

	public void setPictureID(Long pictureID) {
		this.pictureID = pictureID;
	}

	public void setQuestionRecordID(Long questionRecordID) {
		this.questionRecordID = questionRecordID;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
