/*
 * Labels each verification-code check outcome, unknown, success, timeout or wrong code, with a
 * Chinese display name read through getDisplayName.
 */
package com.cydarix.pocketdoc.enums;

public enum ValidatingCodeResult {
	Unknown("未知"), 
	ValidatingSuccess("验证成功"), 
	ValidatingTimeOut("验证超时"), 
	ValidatingCodeError("验证码错误");

	private final String displayName;
	private ValidatingCodeResult(String displayName) {
		this.displayName = displayName;
	}
	public String getDisplayName() {
		return displayName;
	}

}
