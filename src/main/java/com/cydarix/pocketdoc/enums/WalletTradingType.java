/*
 * Codes wallet trade kinds 0 to 5 and builds serial numbers by putting that code in front of a
 * 19-digit zero-padded id.
 */
package com.cydarix.pocketdoc.enums;

public enum WalletTradingType {
	/** 未知*/
	Unknown(0),
	/** 提款 */
	CardWithdrawals(1),
	/** 预约佣金收入(坐诊、医级照护)*/
	SchedulCommission(2),
	/** 照护佣金收入*/
	DoctorCareCommission(3), 	 
	/** 落地页佣金收入*/
	CloudCommission(4),
	/** 转账 */
	Transfer(5) ;

	private final int value;

	/**
	 * 类型值+id（19位）
	 * 
	 * @param walletTradingType
	 * @param id
	 * @return
	 */
	public static String getTradeSerialNo(WalletTradingType walletTradingType, Long id) {		
		String idStr = String.format("%019d", id);
		// The int code is appended unpadded, so Transfer with id 9 yields 5, eighteen zeros and 9,
		// 20 characters; this fixed length holds only while every code stays one digit.
		String result = walletTradingType.value+ idStr;
		return result;
	}

	private WalletTradingType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
