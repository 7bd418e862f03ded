package com.cydarix.pocketdoc.enums;

/**
 * No explicit codes; ordinals follow declaration order, with Unknown first.
 */
public enum MessageActionType {
	Unknown,			//未知
	GetLocation,		//获取地理坐标
	UserDefined			//自定义按钮
}
