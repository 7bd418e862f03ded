/*
 * Bundles a cart row with the dish's introduction object and a purchase count into one
 * serializable bean, so a caller can pass them together. Each accessor only reads or writes its
 * field.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class MedicinalDishShoppingCartInfo implements Serializable {
	public MedicinalDishIntroduction getMedicinalDishIntroduction() {
		return medicinalDishIntroduction;
	}

	public MedicinalDishShoppingCart getMedicinalDishShoppingCart() {
		return medicinalDishShoppingCart;
	}

	public Integer getPurchaseTrips() {
		return purchaseTrips;
	}

	public void setMedicinalDishIntroduction(MedicinalDishIntroduction medicinalDishIntroduction) {
		this.medicinalDishIntroduction = medicinalDishIntroduction;
	}

	public void setMedicinalDishShoppingCart(MedicinalDishShoppingCart medicinalDishShoppingCart) {
		this.medicinalDishShoppingCart = medicinalDishShoppingCart;
	}

	public void setPurchaseTrips(Integer purchaseTrips) {
		this.purchaseTrips = purchaseTrips;
	}

	private MedicinalDishIntroduction medicinalDishIntroduction;
	private MedicinalDishShoppingCart medicinalDishShoppingCart;
	/**
	 * Boxed and unset by default, so it reads as null until setPurchaseTrips runs.
	 */
	private Integer purchaseTrips;
}
