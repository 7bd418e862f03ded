/*
 * Pairs each order kind with an Integer code and the heading text shown for that kind of order;
 * unlike the sibling enums it offers no lookup.
 */
package com.cydarix.pocketdoc.enums;

/**
 * 订单表头
 */
public enum OrderTitle {

	Schedul(1, "乐康坐诊"), 	// 坐诊
	Nurse(2, "乐康医级照护"), 	// 护士
	DoctorCare(3, "乐康照护"), // 陪护
	MedicinalDish(4, "乐康药膳"), // 药膳
	CloudQuestion(5, "乐康云咨询费"), // 问诊费
	CloudMember(6, "乐康会员费"); // 会员费

	private final Integer value;
	private final String displayName;

	private OrderTitle(Integer value, String displayName) {
		this.value = value;
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Integer getValue() {
		return value;
	}
}
