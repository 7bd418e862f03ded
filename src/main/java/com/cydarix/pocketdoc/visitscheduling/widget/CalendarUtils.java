/*
 * Static date helpers for the calendar widgets that convert between java.util.Date, Calendar
 * fields and CustomDate, and compute month lengths, weekdays and the weekday offset of a month's
 * first day. Every month argument and result is 1-based and is shifted to and from Calendar's
 * 0-based MONTH inside. The int-based toDate and firstDayOfMonth build a yyyy-MM-dd string and
 * parse it, so their results fall at local midnight.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class CalendarUtils {

	public static int currentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * A month one past either end rolls into the next or previous year, e.g. (2024, 13) is treated
	 * as January 2025 and gives 31; any month above 12 becomes January and any below 1 becomes
	 * December, so the array index stays in range.
	 */
	public static int daysInMonth(int year, int month) {

		if (month > 12) {
			month = 1;
			year += 1;
		} else if (month < 1) {
			month = 12;
			year -= 1;
		}
		int[] arr = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		int days = 0;
		// Gregorian leap rule: 2000 is leap (divisible by 400) and 1900 is not (divisible by 100
		// only), so February gets 29 days only in leap years.
		if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
			arr[1] = 29; // 闰年2月29天
		}
		try {
			days = arr[month - 1];
		} catch (Exception e) {
			e.getStackTrace();
		}

		return days;
	}

	/**
	 * Returns Calendar.DAY_OF_WEEK as it is, 1 for Sunday through 7 for Saturday, so subtract 1 to
	 * index weekDayNames.
	 */
	public static int weekdayOf(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(toDate(year, month, day));
		int result = calendar.get(Calendar.DAY_OF_WEEK);
		if (result < 0) {
			result = 0;
		}

		return result;
	}

	public static String[] weekDayNames = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	public static CustomDate toCustomDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return new CustomDate(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
	}

	public static boolean isCurrentMonth(CustomDate date) {
		return date.year == currentYear() && date.month == currentMonth();
	}

	public static int currentMonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	/**
	 * Gives 0 when the month starts on Sunday, up to 6 for Saturday; e.g. a month whose first day
	 * is a Wednesday (DAY_OF_WEEK 4) yields 3.
	 */
	public static int firstDayOffset(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(firstDayOfMonth(year, month));
		int result = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (result < 0) {
			result = 0;
		}
		return result;
	}

	public static String format(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return String.format("%d-%02d-%02d",
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1,
				calendar.get(Calendar.DATE));
	}

	public static Date toDate(int year, int month, int day) {
		String monthString = (month > 9 ? String.valueOf(month) : ("0" + month));
		String dayString = (day > 9 ? String.valueOf(day) : ("0" + day));
		String date = year + "-" + monthString + "-" + dayString;
		Date result = null;
		try {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			result = format.parse(date);
		} catch (ParseException e) {
			System.out.println(e.getMessage()); // 输出异常信息
		}

		return result;
	}

	/**
	 * Unlike the int overload, this starts from the current instant, so the returned Date keeps
	 * the present time of day instead of midnight.
	 */
	public static Date toDate(CustomDate customDate) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, customDate.getYear());
		calendar.set(Calendar.MONTH, customDate.getMonth() - 1);
		calendar.set(Calendar.DAY_OF_MONTH, customDate.getDay());
		Date date = calendar.getTime();
		return date;
	}

	public static int currentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static Date firstDayOfMonth(int year, int month) {
		String monthString = (month > 9 ? String.valueOf(month) : ("0" + month));
		String firstString = "01";
		String date = year + "-" + monthString + "-" + firstString;
		Date result = null;
		try {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			result = format.parse(date);
		} catch (ParseException e) {
			System.out.println(e.getMessage()); // 输出异常信息
		}
		return result;
	}

}
