package com.cydarix.pocketdoc.enums;

/**
 * No explicit codes; ordinals follow declaration order, with Unknown first.
 */
public enum MessageTemplate {
	Unknown,			//未知
	UserRegister,		//注册
	ResetPassword		//修改密码
}
