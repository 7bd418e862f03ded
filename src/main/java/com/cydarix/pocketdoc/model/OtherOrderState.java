/*
 * Enum of order actions, each carrying a number and a display label that its getters return
 * unchanged.
 */
package com.cydarix.pocketdoc.model;

public enum OtherOrderState {
	DoctorEvaluation(1, "查看评价"), DoctorContactCustomerService(2, "联系客服"), DoctorCancel(3, "取消订单"), DoctorComplete(4,
			"完成服务"), DoctorComfirm(5, "接收订单"), RefusedOrder(5, "拒绝订单"), DoctorEditor(6, "编辑"), Payment(7,
					"付款"), LeadCancelCoordination(8, "取消协同"),LeadFinishCoordination(9, "完成协同"),LeaCancelCoordination(10, "取消协同"),LeaFinishCoordination(11, "完成协同");

	/**
	 * The number and label come from each constant's declaration. The number is separate from
	 * ordinal(), so reordering the constants does not change it.
	 */
	OtherOrderState(final int value, final String displayName) {
		this.value = value;
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public int getValue() {
		return this.value;
	}

	private final int value;
	private final String displayName;
}
