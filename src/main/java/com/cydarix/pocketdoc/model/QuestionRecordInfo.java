/*
 * Serializable holder with the same question fields as QuestionRecord (ID, title, symptom
 * description, questionPicture list, preliminary diagnosis, management). In place of the answering
 * doctor it holds an order contact name and phone. Setters assign directly and nothing is checked.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.List;

public class QuestionRecordInfo implements Serializable {
	
	private Long questionRecordID;
	private String title;
	private String symptomDescription;
	/**
	 * The list reference passed in is stored as is, so later changes to the caller's list are
	 * visible through the getter.
	 */
	private List<Long> questionPicture;
	private String preliminaryDiagnosis;
	private String management;
	/**
	 * Contact name and phone are free strings; the phone's format is not checked.
	 */
	private String orderContactName;
	private String orderContactPhone;
	
	public String getManagement() {
		return management;
	}
	public String getOrderContactName() {
		return orderContactName;
	}
	public String getOrderContactPhone() {
		return orderContactPhone;
	}
	public String getPreliminaryDiagnosis() {
		return preliminaryDiagnosis;
	}
	public List<Long> getQuestionPicture() {
		return questionPicture;
	}
	public Long getQuestionRecordID() {
		return questionRecordID;
	}
	public String getSymptomDescription() {
		return symptomDescription;
	}
	public String getTitle() {
		return title;
	}
	public void setManagement(String management) {
		this.management = management;
	}
	public void setOrderContactName(String orderContactName) {
		this.orderContactName = orderContactName;
	}
	public void setOrderContactPhone(String orderContactPhone) {
		this.orderContactPhone = orderContactPhone;
	}
	public void setPreliminaryDiagnosis(String preliminaryDiagnosis) {
		this.preliminaryDiagnosis = preliminaryDiagnosis;
	}
	public void setQuestionPicture(List<Long> questionPicture) {
		this.questionPicture = questionPicture;
	}
	public void setQuestionRecordID(Long questionRecordID) {
		this.questionRecordID = questionRecordID;
	}
	public void setSymptomDescription(String symptomDescription) {
		this.symptomDescription = symptomDescription;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
