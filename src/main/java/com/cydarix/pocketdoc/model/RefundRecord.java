/*
 * Serializable record of one refund request: the order it refers to (number, prefix and ID), the
 * approver's ID and name, and the applicant's name. It also holds the order price and the
 * requested refund amount with its reason, plus the trading type, refund type and refund status as
 * enums. Every getter returns its field and every setter assigns it, with no check between related
 * fields.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderPrefix;
import com.cydarix.pocketdoc.enums.RefundStatus;
import com.cydarix.pocketdoc.enums.RefundType;
import com.cydarix.pocketdoc.enums.TradingType;

import java.io.Serializable;

public class RefundRecord implements Serializable{
	private Long refundRecordID;//退款记录ID
	private String orderNo;//订单编号
	/**
	 * The prefix enum is held apart from orderNo; whether orderNo already contains it is not
	 * decided here.
	 */
	private OrderPrefix orderPrefix;//订单前缀
	private Long orderID;
	/**
	 * The approver is stored both as a Long ID and as a name string, set separately.
	 */
	private Long auditer;//审批人ID
	private String auditName;//审批人名称
	private String userName;//申请人
	private Double orderPrice;//订单金额
	private String refundReason;//退款原因
	/**
	 * No setter compares refundAmount with orderPrice, so any limit on the refund is left to
	 * callers.
	 */
	private Double refundAmount;//退款金额
	private TradingType tradeType;//交易类型
	private RefundType refundType;//退款类型
	/**
	 * refundStatus changes only through its setter; no transition order is enforced here.
	 */
	private RefundStatus refundStatus;//退款状态
	
	public String getAuditName() {
		return auditName;
	}
	public Long getAuditer() {
		return auditer;
	}
	public Long getOrderID() {
		return orderID;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public OrderPrefix getOrderPrefix() {
		return orderPrefix;
	}
	public Double getOrderPrice() {
		return orderPrice;
	}
	public Double getRefundAmount() {
		return refundAmount;
	}
	public String getRefundReason() {
		return refundReason;
	}
	public Long getRefundRecordID() {
		return refundRecordID;
	}
	public RefundStatus getRefundStatus() {
		return refundStatus;
	}
	public RefundType getRefundType() {
		return refundType;
	}
	public TradingType getTradeType() {
		return tradeType;
	}
	public String getUserName() {
		return userName;
	}
	public void setAuditName(String auditName) {
		this.auditName = auditName;
	}
	public void setAuditer(Long auditer) {
		this.auditer = auditer;
	}
	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setOrderPrefix(OrderPrefix orderPrefix) {
		this.orderPrefix = orderPrefix;
	}
	public void setOrderPrice(Double orderPrice) {
		this.orderPrice = orderPrice;
	}
	public void setRefundAmount(Double refundAmount) {
		this.refundAmount = refundAmount;
	}
	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}
	public void setRefundRecordID(Long refundRecordID) {
		this.refundRecordID = refundRecordID;
	}
	public void setRefundStatus(RefundStatus refundStatus) {
		this.refundStatus = refundStatus;
	}
	public void setRefundType(RefundType refundType) {
		this.refundType = refundType;
	}
	public void setTradeType(TradingType tradeType) {
		this.tradeType = tradeType;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
