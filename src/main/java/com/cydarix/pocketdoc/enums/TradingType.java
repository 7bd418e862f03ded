package com.cydarix.pocketdoc.enums;

/**
 * ordinal() follows declaration order, so Alipay is 0 and CMBpay is 4.
 */
public enum TradingType {
	/** 支付宝 */
	Alipay,
	/** 微信支付 */
	WXpay, 
	/** 通联 */
	Allinpay, 
	/** 银联*/
	Unionpay,
	/** 招商*/
	CMBpay
	
	
}
