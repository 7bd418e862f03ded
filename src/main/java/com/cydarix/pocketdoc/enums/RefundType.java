/*
 * Tells a partial refund from a full one; constants carry no data.
 */
package com.cydarix.pocketdoc.enums;

/** 退款类型 */
public enum RefundType {
	PartRefund,
	AllRefund
}
