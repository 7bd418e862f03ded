/*
 * Names five refund processing states as bare constants with no codes.
 */
package com.cydarix.pocketdoc.enums;

public enum RefundStatus {
	FinanceAudit,
	WaitingRefund,
	CompleteRefund,
	Refunding,
	RefundFailed
}
