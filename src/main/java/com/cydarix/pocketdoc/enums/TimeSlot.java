/*
 * Three constants in day order, Morning first, so ordinal() runs from 0 to 2.
 */
package com.cydarix.pocketdoc.enums;

/**
 * Part of the day of a care visit, as in DoctorCareAppointment's morning, afternoon and night.
 */
public enum TimeSlot {
	Morning, Afternoon, Night
}
