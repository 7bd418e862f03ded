/*
 * Serializable bean for one per-aspect score inside an evaluation: a DoctorEvaluationType and an
 * Integer value, linked to its parent through doctorEvaluationID.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.DoctorEvaluationType;

import java.io.Serializable;

public class DoctorEvaluationDetail implements Serializable {
    /*
        * 评价表详情
        * */

    private Long doctorEvaluationDetailID;
    /**
     * Several detail rows can hold the same value here. Nothing in this class stops two rows under
     * one evaluation from having the same evaluationType.
     */
    private Long doctorEvaluationID;
    private DoctorEvaluationType evaluationType;
    /**
     * No range check is applied, and the value stays null until it is set.
     */
    private Integer evaluationValue;

    public DoctorEvaluationDetail() {
    }

    public Long getDoctorEvaluationDetailID() {
        return doctorEvaluationDetailID;
    }

    public Long getDoctorEvaluationID() {
        return doctorEvaluationID;
    }

    public DoctorEvaluationType getEvaluationType() {
        return evaluationType;
    }

    public Integer getEvaluationValue() {
        return evaluationValue;
    }

    public void setDoctorEvaluationDetailID(Long doctorEvaluationDetailID) {
        this.doctorEvaluationDetailID = doctorEvaluationDetailID;
    }

    public void setDoctorEvaluationID(Long doctorEvaluationID) {
        this.doctorEvaluationID = doctorEvaluationID;
    }

    public void setEvaluationType(DoctorEvaluationType evaluationType) {
        this.evaluationType = evaluationType;
    }

    public void setEvaluationValue(Integer evaluationValue) {
        this.evaluationValue = evaluationValue;
    }
}
