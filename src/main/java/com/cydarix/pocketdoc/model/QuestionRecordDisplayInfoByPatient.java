/*
 * Serializable view row that joins a question record (ID, two titles, creation Date, picture ID)
 * with order data (state, paid price, order ID, order number, order detail ID). It also holds two
 * ID-name pairs, leaID/leaName and leadID/leadName. Each field starts null, and each getter
 * returns and each setter assigns its field without checks, so filling every part is up to the
 * caller.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;
import java.util.Date;

public class QuestionRecordDisplayInfoByPatient implements Serializable {
	
	private Long questionRecordID;
	/**
	 * cloudTitle and showTitle are two separate titles; neither is derived from the other.
	 */
	private String cloudTitle;
	private String showTitle;
	private Date createTime;
	
	private OrderState orderState;
	private Long pictureID;
	/**
	 * Nullable Double; null means no price has been set, not zero.
	 */
	private Double payMentPrice;
	/**
	 * The order is identified three ways: a Long ID, a String number and a separate detail ID, all
	 * set independently.
	 */
	private Long orderID;
	
	private String orderNumber;
	
	private Long orderDetailID;
	
	/**
	 * Each ID here is paired with a name that is set separately.
	 */
	private Long leaID;
	private String leaName;
	
	private Long leadID;
	private String leadName;

	public String getCloudTitle() {
		return cloudTitle;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Long getLeaID() {
		return leaID;
	}

	public String getLeaName() {
		return leaName;
	}

	public Long getLeadID() {
		return leadID;
	}

	public String getLeadName() {
		return leadName;
	}

	public Long getOrderDetailID() {
		return orderDetailID;
	}

	public Long getOrderID() {
		return orderID;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public OrderState getOrderState() {
		return orderState;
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

	public String getShowTitle() {
		return showTitle;
	}

	public void setCloudTitle(String cloudTitle) {
		this.cloudTitle = cloudTitle;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setLeaID(Long leaID) {
		this.leaID = leaID;
	}

	public void setLeaName(String leaName) {
		this.leaName = leaName;
	}

	public void setLeadID(Long leadID) {
		this.leadID = leadID;
	}

	public void setLeadName(String leadName) {
		this.leadName = leadName;
	}

	public void setOrderDetailID(Long orderDetailID) {
		this.orderDetailID = orderDetailID;
	}

	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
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

	public void setShowTitle(String showTitle) {
		this.showTitle = showTitle;
	}
}
