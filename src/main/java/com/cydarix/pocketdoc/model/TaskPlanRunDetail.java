/*
 * Serializable record of one run of a job plan: an id, the run time, the plan's name and free-text
 * detail.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 作业计划运行记录
 */
public class TaskPlanRunDetail implements Serializable {

    /**
     * Free text about the run; its format is not fixed by this class.
     */
    private String detailInfo;

    private Long runDetailID;

    private Date runTime;

    /**
     * The plan is identified by its name string, not by an object reference or an id.
     */
    private String taskPlanName;

    public String getDetailInfo() {
        return detailInfo;
    }

    public Long getRunDetailID() {
        return runDetailID;
    }

    public Date getRunTime() {
        return runTime;
    }

    public String getTaskPlanName() {
        return taskPlanName;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void setRunDetailID(Long runDetailID) {
        this.runDetailID = runDetailID;
    }

    public void setRunTime(Date runTime) {
        this.runTime = runTime;
    }

    public void setTaskPlanName(String taskPlanName) {
        this.taskPlanName = taskPlanName;
    }
}
