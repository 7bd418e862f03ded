/*
 * Lists the kinds of rating a medicinal-dish order can receive, each with an int code and a
 * Chinese label. Both lookups resolve a code or a label back to its constant by scanning a static
 * list that is built at class load.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 药膳评价类型
 */
public enum MedicinalDishEvaluationType {	
	
	Unknow(0, ""),					//未知	
	MedicinalDishEffect(1, "药膳疗效"),	//药膳疗效
	ServiceAttitude(2, "服务态度"),	//服务态度
	DeliverySpeed(3, "发货速度");		//发货速度
	
	private final int value;
	private final String displayName;
	
	private MedicinalDishEvaluationType(int value, String displayName){
		this.value = value;
		this.displayName = displayName;
	}
	public int getValue() {
		return value;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	/**
	 * Holds only the three rated kinds; Unknown is left out, so both lookups return null for code
	 * 0 or an empty label.
	 */
	private static List<MedicinalDishEvaluationType> list = new ArrayList<MedicinalDishEvaluationType>(3);
	static
	{
		list.add(MedicinalDishEffect);
		list.add(ServiceAttitude);
		list.add(DeliverySpeed);
	}
	
	/**
	 * A null id throws NullPointerException when it is unboxed for the comparison.
	 */
	public static MedicinalDishEvaluationType findById(Integer id) {
		for (MedicinalDishEvaluationType item : MedicinalDishEvaluationType.getAll())
			if (id == item.getValue())
				return item;
		return null;
	}
	
	public static MedicinalDishEvaluationType findIDByName(String name){
		for (MedicinalDishEvaluationType item : MedicinalDishEvaluationType.getAll()) {
			if (name.equals(item.getDisplayName())) {
				return item;
			}
		}
		return null;
	}
	
	public static List<MedicinalDishEvaluationType> getAll() {
		return list;
	}
}
