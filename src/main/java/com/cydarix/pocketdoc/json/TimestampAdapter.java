/*
 * Gson adapter that writes java.sql.Timestamp values as text in the yyyy-MM-dd HH:mm:ss pattern
 * and reads such text back. The raw deserialize and serialize methods cast and delegate to the
 * typed helpers. A null value becomes an empty string, and an empty or blank string reads back as
 * null.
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
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

class TimestampAdapter
		implements JsonDeserializer, JsonSerializer {
	private final DateFormat format = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public JsonElement toJsonElement(java.sql.Timestamp timestamp,
			Type type, JsonSerializationContext context) {
		JsonPrimitive jp;
		if (timestamp == null) {
			jp = new JsonPrimitive("");
		} else {
			// The pattern has no fraction field, so sub-second precision is lost: a Timestamp at
			// 10:00:00.750 is written as 10:00:00 and reads back with a zero fraction.
			String value = format.format(new java.util.Date(
					timestamp.getTime()));
			jp = new JsonPrimitive(value);
		}
		return jp;
	}

	public Timestamp fromJsonElement(JsonElement json, Type type,
			JsonDeserializationContext context) throws JsonParseException {
		Timestamp d;
		if (json instanceof JsonPrimitive) {
			try {
				if (json.getAsString().trim().isEmpty()) {
					d = null;
				} else {
					java.util.Date date = format.parse(json.getAsString());
					// Trailing text after the seconds, such as a fraction, is ignored by parse
					// rather than rejected.
					d = new Timestamp(date.getTime());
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
		return toJsonElement((Timestamp) src, typeOfSrc, context);
	}

}
