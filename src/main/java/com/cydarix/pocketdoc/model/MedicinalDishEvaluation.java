/*
 * Stores one user's evaluation of a medicinal dish, made up of free-text content, a date, an
 * integer value, a user name, and ids for the dish, the order and the user.
 * MedicinalDishEvaluationInfo pairs one of these with detail rows that carry their own
 * medicinalDishEvaluationID field, and nothing here checks that the two ids match.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;

public class MedicinalDishEvaluation implements Serializable {

	private String evaluationContent;
	private Date evaluationDate;
	/**
	 * This is a boxed Integer with no range enforced, and it is null until set.
	 */
	private Integer evaluationValue;
	private Long medicinalDishEvaluationID;
	private Long medicinalDishID;
	private Long medicinalDishOrderID;
	private Long userID;
	/**
	 * The name sits beside userID, but the two are set separately and never checked against each
	 * other.
	 */
	private String userName;

	public String getEvaluationContent() {
		return evaluationContent;
	}

	public Date getEvaluationDate() {
		return evaluationDate;
	}

	public Integer getEvaluationValue() {
		return evaluationValue;
	}

	public Long getMedicinalDishEvaluationID() {
		return medicinalDishEvaluationID;
	}

	public Long getMedicinalDishID() {
		return medicinalDishID;
	}

	public Long getMedicinalDishOrderID() {
		return medicinalDishOrderID;
	}

	public Long getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setEvaluationContent(String evaluationContent) {
		this.evaluationContent = evaluationContent;
	}

	public void setEvaluationDate(Date evaluationDate) {
		this.evaluationDate = evaluationDate;
	}

	public void setEvaluationValue(Integer evaluationValue) {
		this.evaluationValue = evaluationValue;
	}

	public void setMedicinalDishEvaluationID(Long medicinalDishEvaluationID) {
		this.medicinalDishEvaluationID = medicinalDishEvaluationID;
	}

	public void setMedicinalDishID(Long medicinalDishID) {
		this.medicinalDishID = medicinalDishID;
	}

	public void setMedicinalDishOrderID(Long medicinalDishOrderID) {
		this.medicinalDishOrderID = medicinalDishOrderID;
	}

	public void setUserID(Long userID) {
		this.userID = userID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
