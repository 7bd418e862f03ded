/*
 * Links each storage mode to an integer code and a Chinese label; findById and findIDByName walk
 * the static list in order and return null when no constant matches, and findIDByName returns the
 * constant, not its code.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum StorageMode {
	Unknow(0,""),Mode1(1,"防潮，阴凉处");

	private final int value;
	private final String displayName;
	private static List<StorageMode> list = new ArrayList<StorageMode>();
	static {
		// Unknow is listed too, so findById(0) returns Unknow instead of null.
		list.add(StorageMode.Unknow);
		list.add(StorageMode.Mode1);
	} 
	private StorageMode(int value, String displayName) {
		this.value = value;
		this.displayName = displayName;
	}
	public static StorageMode findById(Integer id){
		StorageMode storageMode = null;
		for(StorageMode type : getAll()){
			// The cast unboxes id, so a null id throws NullPointerException before any comparison.
			if((int)id == type.getValue()){
				storageMode = type;
				break;
			}
		}
		return storageMode;
	}
	public static StorageMode findIDByName(String displayName){
		StorageMode storageMode = null;
		for(StorageMode type : getAll()){
			// A null label throws at equals; the label must match the stored text exactly.
			if(displayName.equals(type.getDisplayName())){
				storageMode = type;
				break;
			}
		}
		return storageMode;
	}
	public static List<StorageMode> getAll(){
		return list;
	}
	public String getDisplayName() {
		return displayName;
	}
	public int getValue() {
		return value;
	}

}
