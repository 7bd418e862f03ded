/*
 * Formatting and parsing driven by a pattern, with a new SimpleDateFormat on each call, plus
 * lookups that turn Calendar field values into Chinese weekday and month labels.
 */
package com.cydarix.pocketdoc.utilities;

import com.cydarix.pocketdoc.visitscheduling.widget.CalendarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text for display. parseDate gives null for text that does not match the pattern.
 */
public class DateUtils {

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static Date parseDate(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String formatNow(String pattern) {
		return formatDate(new Date(), pattern);
	}

	/** Calendar.DAY_OF_WEEK (1 = Sunday) to "周日".."周六" */
	public static String weekdayName(int dayOfWeek) {
		// dayOfWeek 1..7 becomes index 0..6: Calendar.MONDAY (2) reads weekDayNames[1]. A value
		// below 1 throws ArrayIndexOutOfBoundsException.
		return CalendarUtils.weekDayNames[dayOfWeek - 1];
	}

	/** Calendar.MONTH (0 = January) to "1月".."12月" */
	public static String monthName(int month) {
		// The month is zero-based, so one is added: Calendar.MARCH (2) gives "3月". The value is
		// not range-checked.
		return (month + 1) + "月";
	}
}
