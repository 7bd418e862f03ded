package com.cydarix.pocketdoc.enums;

/**
 * No explicit codes; ordinals follow declaration order, with Unknown first.
 */
public enum ParameterValueType {
	Unknown,	// 未知
	String,		// 文本
	Int,		// 整型
	Double,		// 小数型
	Date,		// 日期
	Time,		// 时间
	DateTime,	// 日期时间
	Boolean,	// 布尔型
	Enum,		// 枚举型
	Json		// Json格式文本
}
