/*
 * Serializable holder for a question record: title and symptom description, a questionPicture list
 * of Long values, a preliminary diagnosis and management text, and the answering doctor's ID and
 * name. Setters assign directly, so every field can be null.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.List;

public class QuestionRecord implements Serializable {
	private Long questionRecordID;
	private String title;
	private String symptomDescription;
	/**
	 * The setter keeps the caller's list reference and the getter hands it back, so changes made
	 * to that list elsewhere show up here.
	 */
	private List<Long> questionPicture;
	private String preliminaryDiagnosis;
	private String management;
	
	/**
	 * The doctor's ID and name are set separately and nothing keeps them in step.
	 */
	private Long answerDoctorID;
	private String answerDoctorName;	
	
	public Long getAnswerDoctorID() {
		return answerDoctorID;
	}
	public String getAnswerDoctorName() {
		return answerDoctorName;
	}
	
	public String getManagement() {
		return management;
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
	public void setAnswerDoctorID(Long answerDoctorID) {
		this.answerDoctorID = answerDoctorID;
	}
	public void setAnswerDoctorName(String answerDoctorName) {
		this.answerDoctorName = answerDoctorName;
	}
	
	public void setManagement(String management) {
		this.management = management;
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
