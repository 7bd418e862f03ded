/*
 * Converts between JSON text and Java objects with Gson, building a fresh Gson for each call with
 * HTML escaping off and the four adapters in this package registered for java.util.Date and the
 * java.sql Date, Time and Timestamp types. Because each call creates its own adapters, one
 * adapter's SimpleDateFormat is not used by two calls at once. Every failure is printed and turned
 * into a null result instead of being thrown, so null means either bad input or a JSON null.
 */
package com.cydarix.pocketdoc.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonParser {
	public static <T> T fromJson(String input, Class<T> tClass) {
		T t = null;
		try {
			GsonBuilder builder = new GsonBuilder().disableHtmlEscaping();
			builder.setDateFormat("yyyy-MM-dd hh:mm:ss");
			builder.registerTypeAdapter(java.util.Date.class,
					new UtilDateAdapter());
			builder.registerTypeAdapter(java.sql.Time.class, new TimeAdapter());
			builder.registerTypeAdapter(java.sql.Timestamp.class,
					new TimestampAdapter());
			builder.registerTypeAdapter(java.sql.Date.class,
					new SqlDateAdapter());

			Gson gson = builder.create();
			// A parse failure or a type mismatch in input lands in the catch below and yields
			// null.
			t = gson.fromJson(input, tClass);
			return t;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static String toJson(Object obj) {
		try {
			GsonBuilder builder = new GsonBuilder().disableHtmlEscaping();
			builder.setDateFormat("yyyy-MM-dd hh:mm:ss");
			builder.registerTypeAdapter(java.util.Date.class,
					new UtilDateAdapter());
			builder.registerTypeAdapter(java.sql.Time.class, new TimeAdapter());
			builder.registerTypeAdapter(java.sql.Timestamp.class,
					new TimestampAdapter());
			builder.registerTypeAdapter(java.sql.Date.class,
					new SqlDateAdapter());
			Gson gson = builder.create();
			return gson.toJson(obj);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static <T> List<T> fromJsonArray(String input, Class<T[]> arrayClass) {
		List<T> ts = null;
		try {
			GsonBuilder builder = new GsonBuilder().disableHtmlEscaping();
			builder.setDateFormat("yyyy-MM-dd hh:mm:ss");
			builder.registerTypeAdapter(java.util.Date.class,
					new UtilDateAdapter());
			builder.registerTypeAdapter(java.sql.Time.class, new TimeAdapter());
			builder.registerTypeAdapter(java.sql.Timestamp.class,
					new TimestampAdapter());
			builder.registerTypeAdapter(java.sql.Date.class,
					new SqlDateAdapter());
			Gson gson = builder.create();
			// Gson parses into an array, which is copied into a modifiable ArrayList; when the
			// input is not a JSON array or fails to parse, ts stays null and null is returned.
			ts = new ArrayList<T>(Arrays.asList(gson.fromJson(input, arrayClass)));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ts;
	}
}
