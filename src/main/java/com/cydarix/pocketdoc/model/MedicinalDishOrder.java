/*
 * Represents the header of a medicinal dish order. It holds the customer's name, phone and
 * address, the ordering user's id, a numeric order id and a separate order number string, plus the
 * order state, date, total amount and a remark. Line items are MedicinalDishOrderDetail rows that
 * carry a medicinalDishOrderID, and MedicinalDishOrderInfo groups a header with its rows.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.MedicinalDishOrderState;

import java.io.Serializable;
import java.util.Date;

public class MedicinalDishOrder implements Serializable {

	private String customerAddress;
	private String customerName;
	private String customerPhone;
	/**
	 * The numeric id and the order number string are separate fields, and neither is derived from
	 * the other.
	 */
	private Long medicinalDishOrderID;
	private String medicinalDishOrderNumber;
	/**
	 * Only the setter changes the state, and no order of transitions is enforced here.
	 */
	private MedicinalDishOrderState medicinalDishOrderState;
	private Date orderDate;
	/**
	 * This is stored as given, and nothing here sums the detail rows. For example, rows of 2 x
	 * 12.5 and 1 x 5.0 add up to 30.0, but this field keeps whatever value was last set.
	 */
	private Double orderTotleAmount;
	private String remark;
	private Long userID;

	public String getCustomerAddress() {
		return customerAddress;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public Long getMedicinalDishOrderID() {
		return medicinalDishOrderID;
	}

	public String getMedicinalDishOrderNumber() {
		return medicinalDishOrderNumber;
	}

	public MedicinalDishOrderState getMedicinalDishOrderState() {
		return medicinalDishOrderState;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public Double getOrderTotleAmount() {
		return orderTotleAmount;
	}

	public String getRemark() {
		return remark;
	}

	public Long getUserID() {
		return userID;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public void setMedicinalDishOrderID(Long medicinalDishOrderID) {
		this.medicinalDishOrderID = medicinalDishOrderID;
	}

	public void setMedicinalDishOrderNumber(String medicinalDishOrderNumber) {
		this.medicinalDishOrderNumber = medicinalDishOrderNumber;
	}

	public void setMedicinalDishOrderState(MedicinalDishOrderState medicinalDishOrderState) {
		this.medicinalDishOrderState = medicinalDishOrderState;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public void setOrderTotleAmount(Double orderTotleAmount) {
		this.orderTotleAmount = orderTotleAmount;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUserID(Long userID) {
		this.userID = userID;
	}

}
