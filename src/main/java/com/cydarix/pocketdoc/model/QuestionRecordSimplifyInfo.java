/*
 * Serializable summary row for a question record: a display title, record time, paid amount, order
 * ID and state, plus the user's ID and MemberType. Fields start null and setters assign directly
 * with no checks.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.MemberType;
import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;
import java.util.Date;

public class QuestionRecordSimplifyInfo implements Serializable {
	
	private String showTitle;
	private Date recordTime;
	private Double payMentPrice;//订单支付金额
	/**
	 * orderID and orderState are set separately; nothing ties the state to the ID.
	 */
	private Long orderID;
	private OrderState orderState;
	/**
	 * userID and memberType are likewise independent fields with no link enforced between them.
	 */
	private Long userID;
	private MemberType memberType;
	
	
	public String getShowTitle() {
		return showTitle;
	}
	public Date getRecordTime() {
		return recordTime;
	}
	public Double getPayMentPrice() {
		return payMentPrice;
	}
	public Long getOrderID() {
		return orderID;
	}
	public OrderState getOrderState() {
		return orderState;
	}
	public Long getUserID() {
		return userID;
	}
	public void setUserID(Long userID) {
		this.userID = userID;
	}
	public void setShowTitle(String showTitle) {
		this.showTitle = showTitle;
	}
	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}
	public void setPayMentPrice(Double payMentPrice) {
		this.payMentPrice = payMentPrice;
	}
	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}
	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
	}
	public MemberType getMemberType() {
		return memberType;
	}
	public void setMemberType(MemberType memberType) {
		this.memberType = memberType;
	}
	
}
