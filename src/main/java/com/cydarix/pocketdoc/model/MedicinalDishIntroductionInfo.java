/*
 * Pairs a dish introduction with an integer purchaseTrips value, where both are null until set and
 * returned as stored.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class MedicinalDishIntroductionInfo implements Serializable {

	private MedicinalDishIntroduction medicinalDishIntroduction;
	/**
	 * This is a boxed Integer, so unboxing it while unset throws NullPointerException.
	 */
	private Integer purchaseTrips;

	public MedicinalDishIntroduction getMedicinalDishIntroduction() {
		return medicinalDishIntroduction;
	}

	public Integer getPurchaseTrips() {
		return purchaseTrips;
	}

	public void setMedicinalDishIntroduction(
			MedicinalDishIntroduction medicinalDishIntroduction) {
		this.medicinalDishIntroduction = medicinalDishIntroduction;
	}

	public void setPurchaseTrips(Integer purchaseTrips) {
		this.purchaseTrips = purchaseTrips;
	}

}
