/*
 * Enumerates the order views a user can pick (today, history, reservation) with int codes and
 * labels. Each view can be looked up by code or by label over a static list that omits Unknown.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单选择类型的枚举
 */
public enum OrderChoiceType {
	
	Unknown(0,""),			//未知	
	TodayOrder(1,"今日订单"),	//今日订单
	HistoricalOrder(2,"历史订单"),//历史订单
	ReservationOrder(3,"预约订单");//预约订单

	private final int value;
	private final String displayName;

	private OrderChoiceType(int value, String displayName) {
		this.value = value;
		this.displayName = displayName;
	}
	public int getValue() {
		return value;
	}

	public String getDisplayName() {
		return displayName;
	}

	private static List<OrderChoiceType> list = new ArrayList<OrderChoiceType>(3);
	static {
		list.add(TodayOrder);
		list.add(HistoricalOrder);
		list.add(ReservationOrder);
	}

	/**
	 * Example: findById(2) returns HistoricalOrder, while findById(0) returns null because Unknown
	 * is not listed; a null id fails on unboxing.
	 */
	public static OrderChoiceType findById(Integer id) {
		for (OrderChoiceType item : OrderChoiceType.getAll())
			if (id == item.getValue())
				return item;
		return null;
	}

	public static OrderChoiceType findIDByName(String name) {
		for (OrderChoiceType item : OrderChoiceType.getAll()) {
			if (name.equals(item.getDisplayName())) {
				return item;
			}
		}
		return null;
	}

	public static List<OrderChoiceType> getAll() {
		return list;
	}
}
