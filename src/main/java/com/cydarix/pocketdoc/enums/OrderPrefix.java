/*
 * Builds and parses order numbers whose first three digits give the service type. The builders
 * join a prefix to the zero-padded order id, and findByValue reads the prefix back.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum OrderPrefix {
	Clinic("101"), 	// 坐诊
	Nurse("102"), 	// 护士
	Immediate("103"), // 立即咨询
	DoctorCare("104"), // 陪护
	MedicinalDish("201"), // 药膳
	CloudQuestionPrice("301"), // 问诊费
	CloudMemberPrice("302"); // 会员费

	private final String value;

	private OrderPrefix(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	private static List<OrderPrefix> list = new ArrayList<OrderPrefix>();
	static {
		list.add(Clinic);
		list.add(Nurse);
		list.add(Immediate);
		list.add(DoctorCare);
		list.add(MedicinalDish);
		list.add(CloudQuestionPrice);
		list.add(CloudMemberPrice);
	}

	/**
	 * Works for main and detail numbers alike, since both start with the prefix; input shorter
	 * than three characters throws StringIndexOutOfBoundsException.
	 */
	public static OrderPrefix findByValue(String orderNumber) {
		String prefix = orderNumber.substring(0, 3);
		for (OrderPrefix item : OrderPrefix.getAll()) {
			if (prefix.equals(item.getValue())) {
				return item;
			}
		}
		return null;
	}

	public static List<OrderPrefix> getAll() {
		return list;
	}

	public static String getMainOrderNumber(OrderPrefix orderPrefix, Long orderId) {
		// Pads to 19 digits, which fits every non-negative long: MedicinalDish with id 42 gives
		// "201" + "0000000000000000042".
		String idStr = String.format("%019d", orderId);
		return orderPrefix.value + idStr;
	}

	public static String getDetailOrderNumber(OrderPrefix orderPrefix,
			Long orderId) {
		String idStr = String.format("%019d", orderId);
		// The extra 0 makes detail numbers 23 characters long, against 22 for main numbers.
		return orderPrefix.value + "0" + idStr;
	}
}
