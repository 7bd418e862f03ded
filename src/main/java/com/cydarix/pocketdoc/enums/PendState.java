package com.cydarix.pocketdoc.enums;

/**
 * No explicit codes; ordinals follow declaration order, with Unknown first.
 */
public enum PendState {
	Unknown,			// 未知状态
	WaitPend,			// 等待挂单
	Pending,			// 正在挂单
	PendSuccess,		// 挂单成功
	PendFail,			// 挂单失败
	SubmitSuccess,		// 提交成功
	SubmitFail			// 提交失败
}
