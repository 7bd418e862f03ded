/*
 * Plain year, month and day holder with no checks and no equals, so callers compare the three
 * fields themselves.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

/**
 * 日历中的一天，month 从 1 开始
 */
public class CustomDate {

	int year;
	int month;
	int day;

	public CustomDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}
}
