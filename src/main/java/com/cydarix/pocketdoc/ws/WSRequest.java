/*
 * Carries one web-service call: a method name, client info and named parameters, and converts
 * itself to and from JSON through JsonParser. setValue lowercases each key and sorts values into
 * two maps. Numbers, enums and booleans are kept as they are, strings are encoded, dates become
 * formatted text, and any other object becomes JSON that is then encoded. getValue reverses this,
 * picking the conversion from the requested class, so a value should be read back with the same
 * kind of class it was stored as.
 */
package com.cydarix.pocketdoc.ws;

import com.cydarix.pocketdoc.json.DateUtils;
import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.json.EncodeUtils;

import java.io.Serializable;
import java.sql.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WSRequest implements Serializable {
	private Map<String, Object> paraValues = new HashMap<String, Object>();// 键值存储的参数值
	private Map<String, String> paraJsonValues = new HashMap<String, String>();// JSON存储的参数值

	private String methodName = "";

	private WSClientInfo clientInfo = new WSClientInfo();

	public static WSRequest parseFromJson(String json) {
		return JsonParser.fromJson(json, WSRequest.class);
	}

	public WSClientInfo getClientInfo() {
		return this.clientInfo;
	}

	/**
	 * Reads only paraJsonValues, so the list must have been stored through setValue's JSON branch;
	 * a key absent from that map makes get return null and toString throw NullPointerException.
	 */
	public <T> List<T> getListValue(String key, Class<T[]> cls) {
		key = key.toLowerCase();
		String listJson = EncodeUtils.decode(paraJsonValues.get(key).toString(), true);
		return JsonParser.fromJsonArray(listJson, cls);
	}

	public String getMethodName() {
		return this.methodName;
	}

	public Map<String, String> getParaJsonValues() {
		return paraJsonValues;
	}

	public Map<String, Object> getParaValues() {
		return paraValues;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> T getValue(String key, Class<T> cls) {
		Object obj = null;
		// Lowercasing here matches setValue, so key lookups ignore case.
		key = key.toLowerCase();
		if (paraValues.containsKey(key) || paraJsonValues.containsKey(key)) {
			// Every branch except the last reads paraValues; only the final branch reads
			// paraJsonValues.
			if (cls == String.class) {
				obj = EncodeUtils.decode(paraValues.get(key).toString());
			} else if (cls == Boolean.class) {
				obj = false;
				String temp = paraValues.get(key).toString();
				// Accepts yes, true, 1 or 1.0 in any letter case; any other text, including false,
				// gives false.
				if (temp.equalsIgnoreCase("yes") || temp.equalsIgnoreCase("true") || temp.equalsIgnoreCase("1")
						|| temp.equalsIgnoreCase("1.0")) {
					obj = true;
				}
			} else if (cls == Integer.class) {
				// Parsing as a double first accepts text such as "3.0" as well as "3"; the cast
				// drops the fraction, so "2.9" gives 2.
				obj = new Integer((int) Double.parseDouble(paraValues.get(key).toString()));
			} else if (cls.isEnum()) {
				// Enum.valueOf throws IllegalArgumentException when the stored text names no
				// constant.
				obj = Enum.valueOf((Class) cls, paraValues.get(key).toString());
			} else if (cls == Long.class) {
				obj = new Long((long) Double.parseDouble(paraValues.get(key).toString()));
			} else if (cls == Double.class) {
				obj = new Double(Double.parseDouble(paraValues.get(key).toString()));
			} else if (cls == Date.class || cls == java.util.Date.class) {
				obj = DateUtils.parse(paraValues.get(key).toString());
			} else {
				String json = EncodeUtils.decode(paraJsonValues.get(key).toString(), true);
				obj = JsonParser.fromJson(json, cls);
			}
		} else {
			// A missing key only prints to standard output, and the method returns null.
			System.out.println("WSRequest->getValue错误,未找到键值为" + key + "的参数！");
		}
		return (T) obj;
	}

	public String getValue(String key) {
		return getValue(key, String.class);
	}

	public void setClientInfo(WSClientInfo clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public void setParaJsonValues(Map<String, String> paraJsonValues) {
		this.paraJsonValues = paraJsonValues;
	}

	public void setParaValues(Map<String, Object> paraValues) {
		this.paraValues = paraValues;
	}

	public void setValue(String key, Object value) {
		key = key.toLowerCase();
		// Stored raw; getValue later parses their toString text back.
		if (value instanceof Integer || value instanceof Long || value instanceof Double || value instanceof Enum
				|| value instanceof Boolean) {
			paraValues.put(key, value);
		} else if (value instanceof String) {
			String str = EncodeUtils.encode(value.toString());
			paraValues.put(key, str);
		} else if (value instanceof Date) {
			paraValues.put(key, DateUtils.format((Date) value));
		} else if (value instanceof java.util.Date) {
			paraValues.put(key, DateUtils.format((java.util.Date) value));
		} else {
			// Anything else, lists included, becomes JSON encoded with the true flag, which
			// matches the decode(..., true) calls in getListValue and getValue.
			String json = JsonParser.toJson(value);
			String encodedJson = EncodeUtils.encode(json, true);
			paraJsonValues.put(key, encodedJson);
		}
	}

	public String toJson() {
		return JsonParser.toJson(this);
	}
}
