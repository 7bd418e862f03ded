/*
 * Gson adapter that writes java.sql.Date values as text in the yyyy-MM-dd HH:mm:ss pattern and
 * reads such text back. The raw deserialize and serialize methods cast and delegate to the typed
 * helpers. A null value is written as an empty string, and an empty or blank string reads back as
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
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

class SqlDateAdapter implements JsonDeserializer, JsonSerializer {
	private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public JsonElement toJsonElement(Date date, Type type,
			JsonSerializationContext context) {
		JsonPrimitive jp;
		if (date == null) {
			jp = new JsonPrimitive("");
		} else {
			// The value is formatted with its full time part, so a java.sql.Date carrying 18:05:00
			// is written with 18:05:00, not as midnight.
			String value = format.format(new java.util.Date(date.getTime()));
			jp = new JsonPrimitive(value);
		}
		return jp;
	}

	public Date fromJsonElement(JsonElement json, Type type,
			JsonDeserializationContext context) throws JsonParseException {
		Date d;
		if (json instanceof JsonPrimitive) {
			try {
				if (json.getAsString().trim().isEmpty()) {
					d = null;
				} else {
					// parse reads from the start of the string and ignores trailing text; text
					// that does not match from the start throws ParseException, rethrown below as
					// JsonParseException.
					java.util.Date date = format.parse(json.getAsString());
					d = new Date(date.getTime());
				}
			} catch (ParseException e) {
				throw new JsonParseException(e);
			}
		} else {
			// Numbers and booleans are JsonPrimitive too and fail in parse above; only arrays and
			// objects reach this branch.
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
		return toJsonElement((Date) src, typeOfSrc, context);
	}

}
