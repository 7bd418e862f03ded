/*
 * Thin wrappers over URLEncoder and URLDecoder with the charset fixed to UTF-8; the two-argument
 * overloads pass the text straight to the one-argument ones.
 */
package com.cydarix.pocketdoc.json;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Text encoding of string and JSON values inside WSRequest / WSResponse, which the server mirrors:
 * URL-encoding of the UTF-8 bytes (java.net.URLEncoder, application/x-www-form-urlencoded):
 * A-Z a-z 0-9 . - * _ stay as they are, a space becomes "+", every other byte becomes "%XX"
 * (upper-case hex); decoding reverses it. So "3" stays "3" and "王 a" becomes "%E7%8E%8B+a".
 * The flag marks a JSON payload (paraJsonValues, jsonValue); it is encoded the same way.
 */
public class EncodeUtils {

	public static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this catch only turns the checked
			// exception into an unchecked one and callers need no try.
			throw new IllegalStateException(e);
		}
	}

	public static String encode(String text, boolean isJson) {
		return encode(text);
	}

	public static String decode(String text) {
		try {
			// Decoding turns "+" back into a space and each "%XX" into a byte; a "%" not followed
			// by two hex digits throws IllegalArgumentException.
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String decode(String text, boolean isJson) {
		return decode(text);
	}
}
