/*
 * Serializable record of an appointment, linking a user and a doctor to a date and time slot, plus
 * a flag for accepting another time. It has only plain getters and setters with no defaults or
 * checks, so every field is null until assigned.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.TimeSlot;

import java.io.Serializable;
import java.util.Date;

public class CareAppointment implements Serializable {
	private Date appointmentDate;
	private Long appointmentID;
	private Long doctorID;
	/**
	 * Boxed Boolean, so the getter returns null when unset and unboxing it in a condition throws
	 * NullPointerException.
	 */
	private Boolean isAcceptOtherTime;
	private TimeSlot timeSlot;
	private Long userID;
	public Date getAppointmentDate() {
		return appointmentDate;
	}
	public Long getAppointmentID() {
		return appointmentID;
	}
	public Long getDoctorID() {
		return doctorID;
	}
	public Boolean getIsAcceptOtherTime() {
		return isAcceptOtherTime;
	}
	public TimeSlot getTimeSlot() {
		return timeSlot;
	}
	public Long getUserID() {
		return userID;
	}
	public void setAppointmentDate(Date appointmentDate) {
		this.appointmentDate = appointmentDate;
	}
	public void setAppointmentID(Long appointmentID) {
		this.appointmentID = appointmentID;
	}
	public void setDoctorID(Long doctorID) {
		this.doctorID = doctorID;
	}
	public void setIsAcceptOtherTime(Boolean isAcceptOtherTime) {
		this.isAcceptOtherTime = isAcceptOtherTime;
	}
	public void setTimeSlot(TimeSlot timeSlot) {
		this.timeSlot = timeSlot;
	}
	public void setUserID(Long userID) {
		this.userID = userID;
	}
	
	


}
