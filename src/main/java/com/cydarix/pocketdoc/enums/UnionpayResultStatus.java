/*
 * Maps the result strings success, fail and cancel to constants coded 0 to 2; findIDByName scans
 * the static list in order and returns the matching constant, or null for any other string.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

/**  
 * @describe 银联支付结果
 */
public enum UnionpayResultStatus {
	
	CheckSuccess(0, "success"), 
    CheckFail(1,"fail"), 
    CheckCancel(2,"cancel"); 
	/**
	 * Held as a boxed Integer, so getValue returns an object and callers comparing values should
	 * use equals rather than ==.
	 */
	private final Integer value;
	private final String displayName;
	private static List<UnionpayResultStatus> list = new ArrayList<UnionpayResultStatus>();
	static {
		list.add(UnionpayResultStatus.CheckSuccess);
		list.add(UnionpayResultStatus.CheckFail);
		list.add(UnionpayResultStatus.CheckCancel);
	} 
	private UnionpayResultStatus(Integer value, String displayName) {
		this.value = value;
		this.displayName = displayName;
	}
	public static UnionpayResultStatus findIDByName(String displayName){
		UnionpayResultStatus unionpayResultStatus = null;
		for(UnionpayResultStatus type : getAll()){
			// equals is called on the argument, so a null string throws NullPointerException; the
			// match is case-sensitive, so "SUCCESS" yields null.
			if(displayName.equals(type.getDisplayName())){
				unionpayResultStatus = type;
				break;
			}
		}
		return unionpayResultStatus;
	}
	public static List<UnionpayResultStatus> getAll(){
		return list;
	}
	public String getDisplayName() {
		return displayName;
	}
	public Integer getValue() {
		return value;
	}
	
}
