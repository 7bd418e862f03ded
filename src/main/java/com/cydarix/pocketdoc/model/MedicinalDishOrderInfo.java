/*
 * Bundles an order header with its list of detail lines.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.List;

public class MedicinalDishOrderInfo implements Serializable {

	private MedicinalDishOrder medicinalDishOrder;
	/**
	 * The list is held and returned by reference and is null until set, and nothing checks that
	 * each line's medicinalDishOrderID matches the header's id.
	 */
	private List<MedicinalDishOrderDetail> medicinalDishOrderDetail;

	public MedicinalDishOrder getMedicinalDishOrder() {
		return medicinalDishOrder;
	}

	public List<MedicinalDishOrderDetail> getMedicinalDishOrderDetail() {
		return medicinalDishOrderDetail;
	}

	public void setMedicinalDishOrder(MedicinalDishOrder medicinalDishOrder) {
		this.medicinalDishOrder = medicinalDishOrder;
	}

	public void setMedicinalDishOrderDetail(
			List<MedicinalDishOrderDetail> medicinalDishOrderDetail) {
		this.medicinalDishOrderDetail = medicinalDishOrderDetail;
	}

}
