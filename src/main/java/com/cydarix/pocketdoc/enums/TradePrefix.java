/*
 * Gives each trade category a three-digit prefix and builds serial numbers by joining that prefix,
 * a caller-supplied date string, an optional business number and a zero-padded id. Neither builder
 * checks its inputs, so the result length depends on the date string and business number passed
 * in.
 */
package com.cydarix.pocketdoc.enums;

public enum TradePrefix {
	Clinic("101"), Nurse("102"), Immediate("103"),DoctorCare("104"),
	MedicinalDish("201"),
	CloudQuestionPrice("301"),CloudMemberPrice("302");
	private final String value;
	/**
	 * 生成退款交易流水号：前缀+日期+业务号+id（11位）
	 * 
	 * @param dateStr
	 * @param tradePrefix
	 * @param businessNo
	 * @param id
	 * @return
	 */
	public static String getRefundTradeSerialNo(String dateStr, TradePrefix tradePrefix, String businessNo, Long id) {
		// %011d pads to at least 11 digits, so id 42 becomes 00000000042; a longer id is not cut
		// and lengthens the serial number.
		String idStr = String.format("%011d", id);
		String result = tradePrefix.value + dateStr + businessNo + idStr;
		return result;
	}

	/**
	 * 前缀+日期+id（19位）
	 * 
	 * @param dateStr
	 * @param tradePrefix
	 * @param id
	 * @return
	 */
	public static String getTradeSerialNo(String dateStr, TradePrefix tradePrefix, Long id) {		
		// %019d fits any non-negative long in 19 digits; prefix 201, a date string D and id 7 give
		// 201 + D + 0000000000000000007.
		String idStr = String.format("%019d", id);
		String result = tradePrefix.value + dateStr + idStr;
		return result;
	}

	private TradePrefix(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
