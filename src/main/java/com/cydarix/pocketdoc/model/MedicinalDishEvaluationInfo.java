/*
 * Bundles one evaluation header with its list of detail rows so they can be passed around
 * together.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.List;

public class MedicinalDishEvaluationInfo implements Serializable {

	private MedicinalDishEvaluation medicinalDishEvaluation;
	/**
	 * The list is stored and returned by reference, so rows added through the getter change this
	 * object, and the list is null until set.
	 */
	private List<MedicinalDishEvaluationDetail> medicinalDishEvaluationDetail;

	public MedicinalDishEvaluation getMedicinalDishEvaluation() {
		return medicinalDishEvaluation;
	}

	public List<MedicinalDishEvaluationDetail> getMedicinalDishEvaluationDetail() {
		return medicinalDishEvaluationDetail;
	}

	public void setMedicinalDishEvaluation(MedicinalDishEvaluation medicinalDishEvaluation) {
		this.medicinalDishEvaluation = medicinalDishEvaluation;
	}

	public void setMedicinalDishEvaluationDetail(
			List<MedicinalDishEvaluationDetail> medicinalDishEvaluationDetail) {
		this.medicinalDishEvaluationDetail = medicinalDishEvaluationDetail;
	}

}
