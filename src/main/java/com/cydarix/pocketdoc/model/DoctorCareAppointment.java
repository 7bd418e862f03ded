/*
 * Serializable bean for one date's booking state: an appointmentDate plus a CareSelectState for
 * each of the morning, afternoon and night periods.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.CareSelectState;

import java.io.Serializable;
import java.util.Date;

public class DoctorCareAppointment implements Serializable {
/*
 * 医生每日的预约情况
 * */

    private CareSelectState afternoonState;
    /**
     * java.util.Date is mutable, and the getter and setter pass the same instance through.
     * Changing a returned Date therefore changes this object too.
     */
    private Date appointmentDate;
    private CareSelectState morningState;
    private CareSelectState nightState;

    public DoctorCareAppointment() {
    }

    public CareSelectState getAfternoonState() {
        return afternoonState;
    }

    public Date getAppointmentDate() {
        return appointmentDate;
    }

    public CareSelectState getMorningState() {
        return morningState;
    }

    public CareSelectState getNightState() {
        return nightState;
    }

    public void setAfternoonState(CareSelectState afternoonState) {
        this.afternoonState = afternoonState;
    }

    public void setAppointmentDate(Date appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setMorningState(CareSelectState morningState) {
        this.morningState = morningState;
    }

    public void setNightState(CareSelectState nightState) {
        this.nightState = nightState;
    }
}
