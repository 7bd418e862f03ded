/*
 * Links each quantity unit to an integer code and a Chinese label; findById and findIDByName scan
 * the static list in order and return null when no constant matches, and findIDByName returns the
 * constant itself rather than a code.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum QuantityUnit {
	Unknow(0,""),Package(1,"包");

	private final int value;
	private final String displayName;
	private static List<QuantityUnit> list = new ArrayList<QuantityUnit>(6);
	static {
		// Unknow is included, so findById(0) returns Unknow rather than null; the capacity of 6
		// given above only sizes the backing array.
		list.add(QuantityUnit.Unknow);
		list.add(QuantityUnit.Package);
	} 
	private QuantityUnit(int value, String displayName) {
		this.value = value;
		this.displayName = displayName;
	}
	public static QuantityUnit findById(Integer id){
		QuantityUnit status = null;
		for(QuantityUnit type : getAll()){
			// Unboxing a null id throws NullPointerException here, and a null label throws
			// likewise at equals in findIDByName.
			if((int)id == type.getValue()){
				status = type;
				break;
			}
		}
		return status;
	}
	public static QuantityUnit findIDByName(String displayName){
		QuantityUnit quantityUnit = null;
		for(QuantityUnit type : getAll()){
			if(displayName.equals(type.getDisplayName())){
				quantityUnit = type;
				break;
			}
		}
		return quantityUnit;
	}
	public static List<QuantityUnit> getAll(){
		return list;
	}
	public String getDisplayName() {
		return displayName;
	}
	public int getValue() {
		return value;
	}
	
}
