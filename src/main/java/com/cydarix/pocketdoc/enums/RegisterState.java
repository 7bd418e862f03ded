/*
 * Pairs each registration review state with a fixed integer code from 0 to 4 and a Chinese label;
 * Unknown holds 0 and an empty label.
 */
package com.cydarix.pocketdoc.enums;

public enum RegisterState {	
	Unknown(0,""), unRegister(1,"未注册"),RegisteredAndUnExamine(2,"已注册，未审核"), Pass(3,"通过"), unPass(4,"未通过");
	
	private final int value;
	private final String displayName;
	private RegisterState(int value, String displayName) {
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
