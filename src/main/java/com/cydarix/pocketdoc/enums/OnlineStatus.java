package com.cydarix.pocketdoc.enums;

/**
 * No explicit codes; ordinals follow declaration order, with Unknown first.
 */
public enum OnlineStatus {
	Unknown,			//未知
	Offline,			//离线
	Online,				//在线
	Away,				//离开
	Hidden				//隐身
}
