/*
 * Both directions build a new SimpleDateFormat on each call, using the default locale and time
 * zone; parseDate is parse under a second name.
 */
package com.cydarix.pocketdoc.json;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text on the wire, "yyyy-MM-dd HH:mm:ss" as in the Gson date adapters. Text that does not
 * parse gives null.
 */
public class DateUtils {
	private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static String format(Date date) {
		return new SimpleDateFormat(PATTERN).format(date);
	}

	public static Date parse(String text) {
		try {
			return new SimpleDateFormat(PATTERN).parse(text);
		} catch (ParseException e) {
			// The stack trace is printed and null is returned, so every caller of parse or
			// parseDate has to check for null.
			e.printStackTrace();
			return null;
		}
	}

	public static Date parseDate(String text) {
		return parse(text);
	}
}
