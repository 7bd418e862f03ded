/*
 * Represents one typed sub-score of a medicinal dish evaluation, made up of a
 * MedicinalDishEvaluationType, an integer value, the row's own id and the id of its parent
 * evaluation.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.MedicinalDishEvaluationType;

import java.io.Serializable;

public class MedicinalDishEvaluationDetail implements Serializable {

	/**
	 * No uniqueness per type is enforced, so a list of details can hold two rows of the same type.
	 */
	private MedicinalDishEvaluationType evaluationType;
	private Integer evaluationValue;
	private Long medicinalDishEvaluationDetailID;
	/**
	 * This is a plain Long, so the link to the parent evaluation exists only by value, and nothing
	 * here checks that the parent exists.
	 */
	private Long medicinalDishEvaluationID;

	public MedicinalDishEvaluationType getEvaluationType() {
		return evaluationType;
	}

	public Integer getEvaluationValue() {
		return evaluationValue;
	}

	public Long getMedicinalDishEvaluationDetailID() {
		return medicinalDishEvaluationDetailID;
	}

	public Long getMedicinalDishEvaluationID() {
		return medicinalDishEvaluationID;
	}

	public void setEvaluationType(MedicinalDishEvaluationType evaluationType) {
		this.evaluationType = evaluationType;
	}

	public void setEvaluationValue(Integer evaluationValue) {
		this.evaluationValue = evaluationValue;
	}

	public void setMedicinalDishEvaluationDetailID(Long medicinalDishEvaluationDetailID) {
		this.medicinalDishEvaluationDetailID = medicinalDishEvaluationDetailID;
	}

	public void setMedicinalDishEvaluationID(Long medicinalDishEvaluationID) {
		this.medicinalDishEvaluationID = medicinalDishEvaluationID;
	}

}
