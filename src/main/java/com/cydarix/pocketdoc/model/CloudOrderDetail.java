/*
 * Describes one line of a cloud service order: the service and its title, the question record and
 * its title, and the answering and asking doctors. Every ID is a nullable Long wrapper except
 * questionsDoctorID, which is a primitive long and so reads as 0 until set.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class CloudOrderDetail implements Serializable {

	/**
	 * 订单明细ID
	 */
	private Long orderDetailID;

	/**
	 * 云服务ID
	 */
	private Long cloudIntroductionID;

	/**
	 * 云服务标题
	 */
	private String cloudTitle;

	/**
	 * 提问记录ID
	 */
	private Long questionRecordID;

	/**
	 * 问题
	 */
	private String questionTitle;

	/**
	 * 回答医生ID
	 */
	private Long answerDoctorID;

	/**
	 * 回答医生名称
	 */
	private String answerDoctorName;

	/**
	 * 提问医生ID
	 */
	private long questionsDoctorID;

	public Long getAnswerDoctorID() {
		return answerDoctorID;
	}

	public String getAnswerDoctorName() {
		return answerDoctorName;
	}

	public Long getCloudIntroductionID() {
		return cloudIntroductionID;
	}

	public String getCloudTitle() {
		return cloudTitle;
	}

	public Long getOrderDetailID() {
		return orderDetailID;
	}

	public Long getQuestionRecordID() {
		return questionRecordID;
	}

	public String getQuestionTitle() {
		return questionTitle;
	}

	public long getQuestionsDoctorID() {
		return questionsDoctorID;
	}

	public void setAnswerDoctorID(Long answerDoctorID) {
		this.answerDoctorID = answerDoctorID;
	}

	public void setAnswerDoctorName(String answerDoctorName) {
		this.answerDoctorName = answerDoctorName;
	}

	public void setCloudIntroductionID(Long cloudIntroductionID) {
		this.cloudIntroductionID = cloudIntroductionID;
	}

	public void setCloudTitle(String cloudTitle) {
		this.cloudTitle = cloudTitle;
	}

	public void setOrderDetailID(Long orderDetailID) {
		this.orderDetailID = orderDetailID;
	}

	public void setQuestionRecordID(Long questionRecordID) {
		this.questionRecordID = questionRecordID;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	/**
	 * Takes a primitive long, so passing a null Long auto-unboxes and throws NullPointerException.
	 * Because an unset value reads back as 0 rather than null, a stored 0 cannot be told apart
	 * from a missing asking doctor.
	 */
	public void setQuestionsDoctorID(long questionsDoctorID) {
		this.questionsDoctorID = questionsDoctorID;
	}
}
