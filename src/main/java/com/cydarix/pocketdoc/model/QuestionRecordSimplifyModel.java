/*
 * Serializable bean for one question record: patient, displayed doctor, titles, creation time,
 * price, order state, member type, picture id, order ids and two call flags. Every getter returns
 * its field as stored, and every setter overwrites it without checks, so any field except update
 * may be null.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.MemberType;
import com.cydarix.pocketdoc.enums.OrderState;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so field changes break earlier serialized copies.
 */
public class QuestionRecordSimplifyModel implements Serializable {
	/**
	 * Every id here is a Long wrapper: an id that was never set is null rather than 0, and
	 * comparing two ids with == compares objects, not values.
	 */
	private Long questionRecordID;
	
	private Long patientID;
	private String patientName;
	/**
	 * showDoctorID and showDoctorName are set independently, and no consistency is enforced.
	 */
	private Long showDoctorID;
	private String showDoctorName;
	
	/**
	 * cloudTitle and showTitle are separate fields; neither is derived from the other here.
	 */
	private String cloudTitle;
	private String showTitle;
	/**
	 * java.util.Date is mutable, and getCreateTime hands out this same object, so changing the
	 * returned Date changes the record.
	 */
	private Date createTime;
	
	/**
	 * A Double wrapper, so an unset price is null rather than zero, and unboxing it throws
	 * NullPointerException.
	 */
	private Double payMentPrice;
	/**
	 * orderState and memberType are null until set; a switch on a null enum throws
	 * NullPointerException.
	 */
	private OrderState orderState;
	private MemberType memberType;
	/**
	 * Only the picture's id is kept here, not the image itself.
	 */
	private Long pictureID;
	
	/**
	 * Boolean wrappers allow null as a third state besides true and false; using null directly in
	 * a condition throws NullPointerException.
	 */
	private Boolean ableToCallUser;
	private Boolean ableToCallDoctor;
	
	/**
	 * orderID and orderDetailID are stored independently, with no link checked between them.
	 */
	private Long orderID;
	private Long orderDetailID;

	/**
	 * Set on the client only: the order changed since the list was last read.
	 */
	private boolean update;

	/**
	 * update is a primitive boolean, so it reads false, never null, until setUpdate(true) is
	 * called. It is not transient, so Java serialization carries it along.
	 */
	public boolean isUpdate() {
		return update;
	}
	public void setUpdate(boolean update) {
		this.update = update;
	}
	public Boolean getAbleToCallDoctor() {
		return ableToCallDoctor;
	}
	public Boolean getAbleToCallUser() {
		return ableToCallUser;
	}
	public String getCloudTitle() {
		return cloudTitle;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public MemberType getMemberType() {
		return memberType;
	}
	public Long getOrderDetailID() {
		return orderDetailID;
	}
	public Long getOrderID() {
		return orderID;
	}
	public OrderState getOrderState() {
		return orderState;
	}
	public Long getPatientID() {
		return patientID;
	}
	public String getPatientName() {
		return patientName;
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
	public Long getShowDoctorID() {
		return showDoctorID;
	}
	public String getShowDoctorName() {
		return showDoctorName;
	}
	public String getShowTitle() {
		return showTitle;
	}
	public void setAbleToCallDoctor(Boolean ableToCallDoctor) {
		this.ableToCallDoctor = ableToCallDoctor;
	}
	public void setAbleToCallUser(Boolean ableToCallUser) {
		this.ableToCallUser = ableToCallUser;
	}
	public void setCloudTitle(String cloudTitle) {
		this.cloudTitle = cloudTitle;
	}
	/**
	 * Stores the caller's Date object itself, so later changes to that object show up in this
	 * record.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setMemberType(MemberType memberType) {
		this.memberType = memberType;
	}
	public void setOrderDetailID(Long orderDetailID) {
		this.orderDetailID = orderDetailID;
	}
	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}
	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
	}
	public void setPatientID(Long patientID) {
		this.patientID = patientID;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	/**
	 * null is accepted and kept; the value is not rounded or range-checked.
	 */
	public void setPayMentPrice(Double payMentPrice) {
		this.payMentPrice = payMentPrice;
	}
	public void setPictureID(Long pictureID) {
		this.pictureID = pictureID;
	}
	public void setQuestionRecordID(Long questionRecordID) {
		this.questionRecordID = questionRecordID;
	}
	public void setShowDoctorID(Long showDoctorID) {
		this.showDoctorID = showDoctorID;
	}
	public void setShowDoctorName(String showDoctorName) {
		this.showDoctorName = showDoctorName;
	}
	public void setShowTitle(String showTitle) {
		this.showTitle = showTitle;
	}
}
