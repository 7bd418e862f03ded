package com.cydarix.pocketdoc.enums;

/**
 * @description:定时任务状态 Unknown=0,New=1,Running=2,Finished=3,Failed=4
 */
public enum TaskPlanState {
	// 未知
	Unknown,
	// 新建
	New,
	// 执行中
	Running,
	// 执行完成
	Finished,
	// 执行失败
	Failed
}
