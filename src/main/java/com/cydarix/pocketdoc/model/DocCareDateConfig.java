/*
 * Mutable serializable bean that holds one doctor's schedule settings: a care type, remarks, and,
 * for each of morning, afternoon and night, a text description and an Integer count. It has only a
 * no-argument constructor and plain getters and setters, so every field starts as null and nothing
 * is checked or derived. DocCareDateConfigInfo pairs one of these with a list of
 * DocCareDateConfigDetail rows, which carry a configID field of their own.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.CareType;

import java.io.Serializable;

/**
 * 医生的排班表：确定可以接单的类型
 */

public class DocCareDateConfig implements Serializable {

    /**
     * Each period has a matching String and Integer pair: afternoon here, and morning and night
     * below. The Integer fields are boxed, so null means the count was never set rather than zero.
     */
    private String afternoonDescription;
    private Integer afternoonStatistics;
    private CareType careType;
    /**
     * Key that DocCareDateConfigDetail rows also carry in their configID field. Nothing in this
     * class assigns it, so it stays null until a caller sets it.
     */
    private Long configID;//排班ID
    private Long doctorID;
    private String morningDescription;
    private Integer morningStatistics;
    private String nightDescription;
    private Integer nightStatistics;
    private String remarks;


    /**
     * No defaults are applied, so a freshly built instance has a null careType and null counts for
     * all three periods.
     */
    public DocCareDateConfig() {
    }

    public String getAfternoonDescription() {
        return afternoonDescription;
    }

    public Integer getAfternoonStatistics() {
        return afternoonStatistics;
    }

    public CareType getCareType() {
        return careType;
    }

    public Long getConfigID() {
        return configID;
    }

    public Long getDoctorID() {
        return doctorID;
    }

    public String getMorningDescription() {
        return morningDescription;
    }

    public Integer getMorningStatistics() {
        return morningStatistics;
    }

    public String getNightDescription() {
        return nightDescription;
    }

    public Integer getNightStatistics() {
        return nightStatistics;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAfternoonDescription(String afternoonDescription) {
        this.afternoonDescription = afternoonDescription;
    }

    public void setAfternoonStatistics(Integer afternoonStatistics) {
        this.afternoonStatistics = afternoonStatistics;
    }

    public void setCareType(CareType careType) {
        this.careType = careType;
    }

    public void setConfigID(Long configID) {
        this.configID = configID;
    }

    public void setDoctorID(Long doctorID) {
        this.doctorID = doctorID;
    }

    public void setMorningDescription(String morningDescription) {
        this.morningDescription = morningDescription;
    }

    public void setMorningStatistics(Integer morningStatistics) {
        this.morningStatistics = morningStatistics;
    }

    public void setNightDescription(String nightDescription) {
        this.nightDescription = nightDescription;
    }

    public void setNightStatistics(Integer nightStatistics) {
        this.nightStatistics = nightStatistics;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
