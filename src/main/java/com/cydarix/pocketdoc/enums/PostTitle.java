/*
 * Lists doctors' professional titles with int codes and labels. A title can be found by code or by
 * exact label through a static list that omits Unknown.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum PostTitle {
	Unknown(0,""),				//未知
	ChiefPhysician(1,"主任医师"),		//主任医师
	DeputyChiefPhysician(2,"副主任医师"),	//副主任医师
	AttendingDoctor(3,"主治医师"),		//主治医师
	Resident(4,"住院医师"),			//住院医师
	Other(5,"其他");					//其他
	
	private final int value;
	private final String displayName;
	
	private PostTitle(int value, String displayName){
		this.value = value;
		this.displayName = displayName;
	}
	public int getValue() {
		return value;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	private static List<PostTitle> list = new ArrayList<PostTitle>(5);
	static
	{
		list.add(ChiefPhysician);
		list.add(DeputyChiefPhysician);
		list.add(AttendingDoctor);
		list.add(Resident);
		list.add(Other);
	}
	
	/**
	 * Example: findById(5) returns Other; a null id fails on unboxing.
	 */
	public static PostTitle findById(Integer id) {
		for (PostTitle item : PostTitle.getAll())
			if (id == item.getValue())
				return item;
		return null;
	}
	
	/**
	 * Example: "主治医师" gives AttendingDoctor, while an empty string gives null because Unknown, the
	 * only constant with that label, is not in the list.
	 */
	public static PostTitle findIDByName(String name){
		for (PostTitle item : PostTitle.getAll()) {
			if (name.equals(item.getDisplayName())) {
				return item;
			}
		}
		return null;
	}
	
	public static List<PostTitle> getAll() {
		return list;
	}
}
