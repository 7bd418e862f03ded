package com.cydarix.pocketdoc.enums;

/**
 * ordinal() follows declaration order; new statuses belong at the end to keep existing ordinals.
 */
public enum TradingStatus {
	/** 提交中 */
	Submitting, 
	/** 提交失败 */
	SubmitFail, 
	/** 提交成功 */
	SubmitSuccess, 
	/** 完成交易 */
	CompleteTrade, 
	/** 交易失败 */
	FailTrade,
	/** 退款中*/
	Refunding,
	/** 退款提交成功*/
	RefundSubmited,
	/** 退款失败 */
	FailRefund,
	/** 完成退款 */
	CompleteRefund
}
