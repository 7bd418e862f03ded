package com.cydarix.pocketdoc.enums;

/**
 * ordinal() follows declaration order; new statuses belong at the end.
 */
public enum WalletTradingStatus {
	/** 申请提款 */
	ApplyWithdrawals,
	/** 提款完成 */
	CompleteWithdrawals,
	/** 完成到账 **/
	CompleteArrival,
	/** 提款失败 */
	FailWithdrawals, 
	/** 到账失败 */
	FailArrival 
	
}
