/*
 * Serializable bean describing a scheduled job plan: its name, a cron expression, a description, a
 * disabled flag and a TaskPlanState.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.TaskPlanState;

import java.io.Serializable;

/**
 * 作业计划
 */
public class TaskPlan implements Serializable {

    /**
     * Stored as plain text; nothing in this class parses or validates the cron expression.
     */
    private String cronExpression;

    private String description;

    /**
     * Boxed flag kept apart from state, so the two can disagree and may each be null.
     */
    private Boolean isDisabled;

    private TaskPlanState state;

    /**
     * The name is also the only link a TaskPlanRunDetail carries to its plan.
     */
    private String taskPlanName;

    public String getCronExpression() {
        return cronExpression;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getIsDisabled() {
        return isDisabled;
    }

    public TaskPlanState getState() {
        return state;
    }

    public String getTaskPlanName() {
        return taskPlanName;
    }

    public void setCronExpression(String cronExpression) {
        this.cronExpression = cronExpression;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setState(TaskPlanState state) {
        this.state = state;
    }

    public void setTaskPlanName(String taskPlanName) {
        this.taskPlanName = taskPlanName;
    }
}
