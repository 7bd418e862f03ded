package com.cydarix.pocketdoc.enums;

/**
 * No Unknown constant; ordinals follow declaration order, so DigitalPassword is 0.
 */
public enum PasswordType {
	DigitalPassword,		// 数字密码
	GesturePassword,		// 手势密码
	FingerprintPassword 	// 指纹密码
}
