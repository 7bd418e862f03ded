/*
 * Stateless checks for form input: blank tests, phone-number and password rules, an emoji scan,
 * numeric parsing of service fields, and a splitter that breaks text into lines by drawn width.
 * All the many-argument variants reduce to isNotEmpty, which applies isValid to each string.
 */
package com.cydarix.pocketdoc.utilities;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Input checks. "Filled" means not null and not blank.
 */
public class Validator {

	public static boolean isValid(String text) {
		return text != null && text.trim().length() > 0;
	}

	public static boolean isValid(Collection<?> items) {
		return items != null && !items.isEmpty();
	}

	public static boolean isNotEmpty(String... texts) {
		// Stops at the first null or blank entry. With no arguments the loop never runs and the
		// result is true.
		for (String text : texts) {
			if (!isValid(text))
				return false;
		}
		return true;
	}

	public static boolean areAllNotEmpty(String... texts) {
		return isNotEmpty(texts);
	}

	public static boolean isFilled(String... texts) {
		return isNotEmpty(texts);
	}

	public static boolean bothFilled(String first, String second) {
		return isNotEmpty(first, second);
	}

	/** 11-digit mainland mobile number starting with 1 */
	public static boolean isPhoneNumber(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	public static boolean isMobileNumber(String phone) {
		return isPhoneNumber(phone);
	}

	/** at least 6 characters */
	public static boolean isPasswordLengthValid(String password) {
		return password != null && password.length() >= 6;
	}

	/** anything but printable ASCII (spaces, Chinese, emoji) is illegal */
	public static boolean containsIllegalChars(String text) {
		// The empty string matches, so it has no illegal characters and isValidUserName("") is
		// true. "ab c" fails because a space is below 0x21.
		return !text.matches("[\\x21-\\x7E]*");
	}

	public static boolean isValidPassword(String password) {
		return isPasswordLengthValid(password) && !containsIllegalChars(password);
	}

	public static boolean isValidUserName(String userName) {
		return !containsIllegalChars(userName);
	}

	public static boolean containsEmoji(String text) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Any surrogate half counts, which covers every character outside the Basic
			// Multilingual Plane, as does any char from 0x2600 to 0x27BF.
			if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF))
				return true;
		}
		return false;
	}

	/** time in whole minutes and a fee, both numeric */
	public static boolean validateServiceInput(String time, String fee) {
		// Both values must parse. "30" with "12.5" passes, but "30.5" as the time fails in
		// parseInt, while parseDouble also accepts forms such as "1e3".
		try {
			Integer.parseInt(time);
			Double.parseDouble(fee);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** the same fields MuitiContentActivity requires; the studio title may be empty */
	public static boolean validateDoctorInfo(String phone, String introduction, String specialty) {
		return isFilled(phone, introduction, specialty);
	}

	/**
	 * Cuts text into lines no wider than width when drawn with paint; empty text gives one empty
	 * line.
	 */
	public static String[] splitByWidth(String text, Paint paint, float width) {
		List<String> lines = new ArrayList<String>();
		do {
			// breakText gives how many chars fit in width. Forcing at least 1 keeps the loop
			// moving when a single char is wider than width, and the min handles empty text. With
			// 10 chars per line, 25 chars give lines of 10, 10 and 5.
			int count = Math.min(text.length(), Math.max(1, paint.breakText(text, true, width, null)));
			lines.add(text.substring(0, count));
			text = text.substring(count);
		} while (text.length() > 0);
		return lines.toArray(new String[lines.size()]);
	}
}
