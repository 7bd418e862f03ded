/*
 * Maps each weekday to a code from 0 for Sunday to 6 for Saturday, a full Chinese name and a
 * one-character short title; getList returns all seven with Sunday first.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum Week {
	Sunday(0,"星期日","日"),
	Monday(1,"星期一","一"),
	Tuesday(2,"星期二","二"),
	Wednesday(3,"星期三","三"),
	Thursday(4,"星期四","四"),
	Friday(5,"星期五","五"),
	Saturday(6,"星期六","六");

    private final Integer value;
    private final String displayName;
    private final String titleName;
    /**
     * Populated in code order, so each day's list index equals its value, for example
     * getList().get(3) is Wednesday; the same mutable list goes to every caller, so changing it
     * breaks that match.
     */
    private static List<Week> list = new ArrayList<Week>();
    static {
        list.add(Week.Sunday);
        list.add(Week.Monday);
        list.add(Week.Tuesday);
        list.add(Week.Wednesday);
        list.add(Week.Thursday);
        list.add(Week.Friday);
        list.add(Week.Saturday);
    }
    private Week(Integer value, String displayName, String titleName) {
        this.value = value;
        this.displayName = displayName;
        this.titleName = titleName;
    }
    public static List<Week> getList() {
        return list;
    }
    public String getDisplayName() {
        return displayName;
    }
	public String getTitleName() {
		return titleName;
	}
	public Integer getValue() {
		return value;
	}
}
