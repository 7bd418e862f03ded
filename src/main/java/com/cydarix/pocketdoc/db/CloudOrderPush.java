/*
 * Maps one row of the cloudorderpush table through ORMLite: an order ID as primary key, a message
 * text and an OrderState value. The public string constants name the columns so query code can
 * refer to them, and useGetSet makes ORMLite read and write each field through the accessors
 * below.
 */
package com.cydarix.pocketdoc.db;

import com.cydarix.pocketdoc.enums.OrderState;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="cloudorderpush")
public class CloudOrderPush {
	public static final String OrderID = "OrderID";
	public static final String Message = "Message";
	public static final String OrderState = "OrderState";
	
	@DatabaseField(columnName = OrderID,id=true,useGetSet=true)
	private Long orderID;
	@DatabaseField(columnName = Message,useGetSet=true)
	private String message;
	@DatabaseField(columnName = OrderState,useGetSet=true)
	private OrderState orderState;
	/**
	 * Returns the column name constant, not the ID held by any instance.
	 */
	public static String getOrderid() {
		return OrderID;
	}
	public static String getOrderstate() {
		return OrderState;
	}
	public String getMessage() {
		return message;
	}
	public Long getOrderID() {
		return orderID;
	}
	public OrderState getOrderState() {
		return orderState;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}
	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
	}
	
	
	
}
