package com.cydarix.pocketdoc.enums;

/**
 * No Unknown constant here; MemberPrice is ordinal 0.
 */
public enum PriceType {
	MemberPrice,	// 会员费
	QuestionPrice,	// 问诊费
}
