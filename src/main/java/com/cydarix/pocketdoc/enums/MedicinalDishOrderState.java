/*
 * Names the stages of a medicinal-dish order, each carrying an int code, a short label and a
 * longer description. findIDByName maps a constant name back to its stage through a static list.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum MedicinalDishOrderState {
	
	Unknown(0,"",""),					//未知
	UserPayment(1,"待收货","用户已付款"),	//用户付款
	UserCancel(2,"已取消","用户已取消订单"),			//用户取消	
	MerchantDeliver(3,"待收货","已发货"),		//商家发货
	UserReceipt(4,"购物完成","用户已收货"),		//用户收货
	UserReturn(5,"退货中","用户退货中"),		//用户退货
	CompletedReturn(6,"退款成功","退款成功"),	//完成退货
	ContactCustomerService(7,"联系客服","联系客服中"),	//联系客服
	OrderEvaluation(8,"购物完成","订单已评价"),//订单评价
	AdvanceOrder(9,"待付款","预订单");//预订单
	
	private final int value;
	private final String displayName;
	private final String descriptionName;
	private MedicinalDishOrderState(int value, String displayName, String name){
		this.value = value;
		this.displayName = displayName;
		this.descriptionName = name;
	}
	public int getValue() {
		return value;
	}
	public String getDisplayName() {
		return displayName;
	}
	public String getDescriptionName() {
		return descriptionName;
	}
	/**
	 * Only eight stages are added; Unknown and AdvanceOrder are absent, so findIDByName returns
	 * null for them.
	 */
	private static List<MedicinalDishOrderState> list = new ArrayList<MedicinalDishOrderState>();
	static
	{
		list.add(UserPayment);
		list.add(UserCancel);
		list.add(MerchantDeliver);
		list.add(UserReceipt);
		list.add(UserReturn);
		list.add(CompletedReturn);
		list.add(ContactCustomerService);
		list.add(OrderEvaluation);
	}
	/**
	 * Matches the constant name, not a label: "UserCancel" gives UserCancel while "已取消" gives
	 * null. Labels repeat ("待收货" for codes 1 and 3), so a label does not single out one stage. A
	 * null name throws NullPointerException.
	 */
	public static MedicinalDishOrderState findIDByName(String name){
		for (MedicinalDishOrderState item : MedicinalDishOrderState.getAll()) {
			if (name.equals(item.name())) {
				return item;
			}
		}
		return null;
	}
	public static List<MedicinalDishOrderState> getAll() {
		return list;
	}
}
