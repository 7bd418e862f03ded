/*
 * Carries a key, a symbol string and a value of any type together as one serializable triple.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

/**
 * 查询条件传递对象
 */
public class QueryCondition implements Serializable {
	private String key;
	private String symbol;
	/**
	 * Typed Object, so callers must cast it back to whatever type they stored.
	 */
	private Object value;
	
	public String getKey() {
		return key;
	}
	public String getSymbol() {
		return symbol;
	}
	public Object getValue() {
		return value;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public void setValue(Object value) {
		this.value = value;
	}
}
