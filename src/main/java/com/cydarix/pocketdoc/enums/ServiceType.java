/*
 * Assigns each service kind an integer code from 0 to 5 and a Chinese label, read through getters;
 * Unknown holds 0 and an empty label.
 */
package com.cydarix.pocketdoc.enums;

public enum ServiceType {
	Unknown(0,""),
	Clinic(1,"坐诊"),
	Nurse(2,"医级照护"),
	Immediate(3,"即时"),
	DoctorCare(4,"医生照护"),
	Question(5,"医生咨询");
	private final int value;
	private final String displayName;
	private ServiceType(int value, String displayName) {
		this.value = value;
		this.displayName = displayName;
	}
	public String getDisplayName() {
		return displayName;
	}
	public int getValue() {
		return value;
	}
	
	
}
