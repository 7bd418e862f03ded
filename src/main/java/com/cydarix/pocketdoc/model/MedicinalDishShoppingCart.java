/*
 * Holds one cart row that links a user to a dish and a quantity. It is a serializable bean with
 * one getter and setter per field and no logic of its own.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class MedicinalDishShoppingCart implements Serializable {

	public Long getMedicinalDishID() {
		return medicinalDishID;
	}

	public Long getMedicinalDishShoppingCartID() {
		return medicinalDishShoppingCartID;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public Long getUserID() {
		return userID;
	}

	public void setMedicinalDishID(Long medicinalDishID) {
		this.medicinalDishID = medicinalDishID;
	}

	public void setMedicinalDishShoppingCartID(Long medicinalDishShoppingCartID) {
		this.medicinalDishShoppingCartID = medicinalDishShoppingCartID;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public void setUserID(Long userID) {
		this.userID = userID;
	}

	private Long medicinalDishID;
	private Long medicinalDishShoppingCartID;
	/**
	 * Boxed, so it stays null until setQuantity is called, and no range is checked here.
	 */
	private Integer quantity;
	private Long userID;
}
