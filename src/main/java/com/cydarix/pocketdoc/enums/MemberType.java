package com.cydarix.pocketdoc.enums;

/**
 * No explicit codes; ordinals follow declaration order, with Unknown first.
 */
public enum MemberType {
	Unknown,			//未知
	Proprietor,			//业主
	OrdinaryMember,		//普通成员
	ExpertsMember		//专家成员
}
