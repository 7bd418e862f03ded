/*
 * Gson adapter that writes java.sql.Time values as text in the yyyy-MM-dd HH:mm:ss pattern and
 * reads such text back. The raw deserialize and serialize methods cast and delegate to the typed
 * helpers. A null value becomes an empty string, and an empty or blank string reads back as null.
 */
package com.cydarix.pocketdoc.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

class TimeAdapter implements JsonDeserializer,
		JsonSerializer {
	private final DateFormat format = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public JsonElement toJsonElement(Time time, Type type,
			JsonSerializationContext context) {
		JsonPrimitive jp;
		if (time == null) {
			jp = new JsonPrimitive("");
		} else {
			// HH is the 24-hour field, so a Time at 21:07:03 is written with 21:07:03, and the
			// date part of the value is written too.
			String value = format.format(new java.util.Date(time.getTime()));
			jp = new JsonPrimitive(value);
		}
		return jp;
	}

	public Time fromJsonElement(JsonElement json, Type type,
			JsonDeserializationContext context) throws JsonParseException {
		Time d;
		if (json instanceof JsonPrimitive) {
			try {
				if (json.getAsString().trim().isEmpty()) {
					d = null;
				} else {
					java.util.Date date = format.parse(json.getAsString());
					// The whole parsed date-time becomes the Time's milliseconds, so the result
					// keeps the date part rather than only the time of day.
					d = new Time(date.getTime());
				}
			} catch (ParseException e) {
				throw new JsonParseException(e);
			}
		} else {
			// Arrays and objects end up here; numbers and booleans are primitives and fail in
			// parse instead.
			throw new JsonParseException("The date should be a string value");
		}
		return d;
	}

	@Override
	public Object deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		return fromJsonElement(json, typeOfT, context);
	}

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc,
			JsonSerializationContext context) {
		return toJsonElement((Time) src, typeOfSrc, context);
	}

}
