/*
 * Serializable wrapper for a doctor's detail page. It combines one DoctorIntroduction with two
 * summary figures: a Double satisfaction score and an Integer total visit count.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class DoctorIntroductionInfo implements Serializable {

    /*
    * 医生详情 首页
    * */
    private DoctorIntroduction doctorIntroduction;
    /**
     * Both figures are stored as given, and nothing here computes them from evaluations or orders.
     * Null means the figure was not supplied.
     */
    private Double satisfaction;//满意度
    private Integer totalCount;//累计看诊量

    public DoctorIntroductionInfo() {
    }
    public DoctorIntroduction getDoctorIntroduction() {
        return doctorIntroduction;
    }

    public Double getSatisfaction() {
        return satisfaction;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setDoctorIntroduction(DoctorIntroduction doctorIntroduction) {
        this.doctorIntroduction = doctorIntroduction;
    }

    public void setSatisfaction(Double satisfaction) {
        this.satisfaction = satisfaction;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
