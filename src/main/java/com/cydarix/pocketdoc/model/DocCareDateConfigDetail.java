/*
 * Serializable bean for one weekday row of a schedule: a Week value, three Boolean flags for
 * morning, afternoon and the period stored as nigth, and the configID that ties it to a
 * DocCareDateConfig.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.Week;

import java.io.Serializable;

/*
* 排班详情
*  */
public class DocCareDateConfigDetail implements Serializable {

    /**
     * Boxed Booleans have three states: true, false, or null when never set. Code that unboxes
     * them into a primitive test must handle null first.
     */
    private Boolean afternoon;//下午
    private Long configDetailID;//排班详情ID
    private Long configID;
    private Boolean morning;//上午
    private Boolean nigth;//晚上
    private Week week;//周一、周二

    public DocCareDateConfigDetail() {
    }

    public Boolean getAfternoon() {
        return afternoon;
    }

    public Long getConfigDetailID() {
        return configDetailID;
    }

    public Long getConfigID() {
        return configID;
    }

    public Boolean getMorning() {
        return morning;
    }

    public Boolean getNigth() {
        return nigth;
    }

    public Week getWeek() {
        return week;
    }

    public void setAfternoon(Boolean afternoon) {
        this.afternoon = afternoon;
    }

    public void setConfigDetailID(Long configDetailID) {
        this.configDetailID = configDetailID;
    }

    public void setConfigID(Long configId) {
        this.configID = configId;
    }

    public void setMorning(Boolean morning) {
        this.morning = morning;
    }

    public void setNigth(Boolean nigth) {
        this.nigth = nigth;
    }

    public void setWeek(Week week) {
        this.week = week;
    }
}
