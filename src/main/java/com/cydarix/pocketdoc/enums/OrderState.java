/*
 * Defines the states an order passes through, each with an int code and three labels passed to the
 * constructor. It also keeps a separate static ranking of six of these states, filled once at
 * class load. The ranking is read in both directions: getPriorityMapValue gives a state's rank,
 * and getPriorityMapKey finds the state that holds a given rank by scanning the entries.
 */
package com.cydarix.pocketdoc.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单状态
 */
public enum OrderState {

	Unknown(0, "", "", ""), 															// 未知状态
	PatientAppointments(1, "病人预约", "已预约", "已预约"), 								// 病人预约
	DoctorConfirm(2, "医生确认", "已确认", "医生确认"), 									// 医生确认
	CompletedService(3, "完成服务", "完成服务", "完成服务"), 								// 完成服务
	PatientConfirm(4, "用户确认", "完成服务", "完成服务"), 								// 用户确认
	DoctorCancel(5, "医生取消", "已取消", "医生取消"), 									// 医生取消
	PatientCancel(6, "病人取消", "用户取消", "已取消"), 									// 病人取消
	NoReservation(7, "无预约", "无预约", "可预约"), 										// 无预约
	DoctorComplete(8, "就诊完成", "已就诊", "已就诊"), 									// 就诊完成
	PatientContactCustomerService(9, "病人联系客服", "用户客服处理中", "用户客服处理中"), 	// 病人联系客服
	DoctorContactCustomerService(10, "医生联系客服", "医生客服处理中", "医生客服处理中"), 	// 医生联系客服
	CloseOrder(11, "关闭订单", "订单关闭", "订单关闭"), 									// 关闭订单
	DoctorsRefused(12, "医生拒绝", "已拒绝", "医生拒绝"), 								// 医生拒绝
	StartService(13, "开始服务", "服务中", "服务中"), 									// 开始服务
	AdvanceOrder(14, "预订单", "待付款", "待付款"), 									// 预订单
	LeaSubmit(15, "待接单", "待接单", "待接单"), 										// 已提交
	LeadAccept(16, "沟通中", "沟通中", "沟通中"), 										// 沟通中
	LeadConclusion(17, "沟通完成", "沟通完成", "沟通完成"), 								// 沟通完成
	LeadCancel(18, "云上医生取消", "云上医生取消", "云上医生取消"), 						// 云上医生取消
	LeaConclusion(19, "协同完成", "协同完成", "协同完成"), 								// 协同完成
	Free(20, "免费", "免费", "免费");													// 免费

	private OrderState(int value, String displayName,
			String doctorStateDescription, String userStateDescription) {
		this.value = value;
		this.displayName = displayName;
		this.doctorStateDescription = doctorStateDescription;
		this.userStateDescription = userStateDescription;
	}

	private final int value;
	private final String displayName;
	private final String doctorStateDescription;
	private final String userStateDescription;
	/**
	 * Ranks run from 4 to 9 with no repeats, so a rank maps back to at most one state; states not
	 * put here have no rank.
	 */
	private static final Map<OrderState, Integer> priorityMap = new HashMap<OrderState, Integer>();
	static {
		priorityMap.put(OrderState.StartService, 4);
		priorityMap.put(OrderState.DoctorComplete, 5);
		priorityMap.put(OrderState.PatientConfirm, 6);
		priorityMap.put(OrderState.CompletedService, 7);
		priorityMap.put(OrderState.PatientCancel, 8);
		priorityMap.put(OrderState.DoctorCancel, 9);
	}

	public int getValue() {
		return value;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDoctorStateDescription() {
		return doctorStateDescription;
	}

	public String getUserStateDescription() {
		return userStateDescription;
	}

	/**
	 * Returns the map itself, so a caller's put or remove changes what both lookups see.
	 */
	public static Map<OrderState, Integer> getPriorityMap() {
		return priorityMap;
	}

	/**
	 * Linear scan using Integer.equals: a null or unlisted level such as 3 returns null, while 5
	 * returns DoctorComplete.
	 */
	public static OrderState getPriorityMapKey(Integer level) {
		for (Map.Entry<OrderState, Integer> entry : priorityMap.entrySet()) {
			if (entry.getValue().equals(level))
				return entry.getKey();
		}
		return null;
	}

	/**
	 * Returns null for unranked states such as AdvanceOrder, so the result must be checked before
	 * it is unboxed.
	 */
	public static Integer getPriorityMapValue(OrderState state) {
		return priorityMap.get(state);
	}

}
