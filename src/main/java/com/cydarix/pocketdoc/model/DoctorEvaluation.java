/*
 * Serializable bean for one rating a user gave a doctor: the ids and names of both sides, the
 * doctorOrderID it refers to, free text, a date and an Integer score. DoctorEvaluationDetail rows
 * carry a doctorEvaluationID field that matches this one.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;

public class DoctorEvaluation implements Serializable{
    /*
    * 医生评价表
    * */
    private Long doctorEvaluationID;
    private Long doctorID;
    /**
     * Names are stored as separate copies next to the ids. Nothing here keeps doctorName in step
     * with doctorID, or userName in step with userID.
     */
    private String doctorName;
    private Long doctorOrderID;
    private String evaluationContent;
    /**
     * Shared mutable Date: the accessors hand out and take in the same instance.
     */
    private Date evaluationDate;
    /**
     * Overall score as a boxed Integer. No range is enforced, and null means no score was set.
     */
    private Integer evaluationValue;
    private Long userID;
    private String userName;

    public DoctorEvaluation() {
    }

    public Long getDoctorEvaluationID() {
        return doctorEvaluationID;
    }

    public Long getDoctorID() {
        return doctorID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public Long getDoctorOrderID() {
        return doctorOrderID;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public Date getEvaluationDate() {
        return evaluationDate;
    }

    public Integer getEvaluationValue() {
        return evaluationValue;
    }

    public Long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setDoctorEvaluationID(Long doctorEvaluationID) {
        this.doctorEvaluationID = doctorEvaluationID;
    }

    public void setDoctorID(Long doctorID) {
        this.doctorID = doctorID;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorOrderID(Long doctorOrderID) {
        this.doctorOrderID = doctorOrderID;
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

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
