/*
 * Tags each reservation state with an integer code from 0 to 4 and a Chinese label; Unknown holds
 * 0 and an empty label, both read through getters.
 */
package com.cydarix.pocketdoc.enums;

/** 预约状态*/
public enum ReservationState {
	Unknown(0,""),UserSubmission(1,"用户提交"),DoctorAccept(2,"医生接受"),DoctorRefuse(3,"医生拒绝"),UserCancel(4,"用户取消");
	private final int value;
	private final String displayName;
	private ReservationState(int value,String displayName){
		this.value = value;
		this.displayName = displayName;
	}
	public int getValue(){
		return value;
	}
	public String getDisplayName() {
		return displayName;
	}
}
