/*
 * Gson adapter that writes java.util.Date values as text in the yyyy-MM-dd HH:mm:ss pattern and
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

class UtilDateAdapter implements JsonDeserializer,
		JsonSerializer {
	private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public JsonElement toJsonElement(java.util.Date date, Type type,
			JsonSerializationContext context) {
		JsonPrimitive jp;
		if (date == null) {
			jp = new JsonPrimitive("");
		} else {
			// Milliseconds are dropped by the pattern: a Date at 12:30:45.250 is written as
			// 12:30:45 and reads back 250 ms earlier.
			String value = format.format(new java.util.Date(date.getTime()));
			jp = new JsonPrimitive(value);
		}
		return jp;
	}

	public java.util.Date fromJsonElement(JsonElement json, Type type,
			JsonDeserializationContext context) throws JsonParseException {
		java.util.Date d;
		if (json instanceof JsonPrimitive) {
			try {
				if (json.getAsString().trim().isEmpty()) {
					d = null;
				} else {
					// Text that does not match from its start throws ParseException, rethrown
					// below as JsonParseException; trailing text is ignored.
					d = format.parse(json.getAsString());
					d = new java.util.Date(d.getTime());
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
		return toJsonElement((java.util.Date) src, typeOfSrc, context);
	}

}
