/*
 * Enumerates the states of a service package with int codes 0 to 8 and labels. A code or label is
 * resolved to its state by scanning a static list filled at class load.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐状态
 */
public enum PackageState {
	
	Unknown(0,""),					// 未知
	DoctorConfirm(1,"医生确认"),		// 医生确认
	DoctorPause(2,"医生暂停"),		// 医生暂停
	UserPause(3,"用户暂停"),			// 用户暂停
	DoctorCancel(4,"医生取消"),		// 医生取消
	UserCancel(5,"用户取消"),			// 用户取消
	PackageComplete(6,"套餐完成"),	// 套餐完成
	PackageDelete(7,"套餐删除"),		// 套餐删除
	UserReservation(8,"用户预约");	// 用户预约
	
	private final int value;
	private final String displayName;

	private PackageState(int value, String displayName) {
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
	 * All states except Unknown are listed, so code 0 or an empty label finds nothing.
	 */
	private static List<PackageState> list = new ArrayList<PackageState>(8);
	static {
		list.add(DoctorConfirm);
		list.add(DoctorPause);
		list.add(UserPause);
		list.add(DoctorCancel);
		list.add(UserCancel);
		list.add(PackageComplete);
		list.add(PackageDelete);
		list.add(UserReservation);
	}
	/**
	 * Example: findById(3) returns UserPause; a null id throws NullPointerException on unboxing.
	 */
	public static PackageState findById(Integer id) {
		for (PackageState item : PackageState.getAll())
			if (id == item.getValue())
				return item;
		return null;
	}
	/**
	 * Exact, case-sensitive label match; a null name throws NullPointerException.
	 */
	public static PackageState findIDByName(String name){
		for (PackageState item : PackageState.getAll()) {
			if (name.equals(item.getDisplayName())) {
				return item;
			}
		}
		return null;
	}
	public static List<PackageState> getAll() {
		return list;
	}
}
