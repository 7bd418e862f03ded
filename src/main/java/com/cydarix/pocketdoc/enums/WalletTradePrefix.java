/*
 * Builds wallet serial numbers by appending a 19-digit zero-padded id to a three-digit prefix;
 * Arrival with id 5 gives 102, eighteen zeros and 5, 22 characters in all.
 */
package com.cydarix.pocketdoc.enums;

public enum WalletTradePrefix {
	Withdrawals("101"), Arrival("102");
	private final String value;

	/**
	 * 前缀+id（19位）
	 * 
	 * @param tradePrefix
	 * @param id
	 * @return
	 */
	public static String getTradeSerialNo(WalletTradePrefix tradePrefix, Long id) {		
		String idStr = String.format("%019d", id);
		String result = tradePrefix.value+ idStr;
		return result;
	}

	private WalletTradePrefix(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
