/*
 * Represents one line of a medicinal dish order, giving the dish's id, name and picture id, the
 * quantity and the unit price, and linking to its order header through medicinalDishOrderID.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class MedicinalDishOrderDetail implements Serializable {

	private Long medicinalDishID;
	/**
	 * The name and picture are held on the line as separate fields, so they do not follow later
	 * changes to a MedicinalDishIntroduction object.
	 */
	private String medicinalDishName;
	private Long medicinalDishOrderDetailID;
	private Long medicinalDishOrderID;
	private Long pictureID;
	private Integer quantity;// 数量
	private Double unitPrice;// 单价

	public Long getMedicinalDishID() {
		return medicinalDishID;
	}

	public String getMedicinalDishName() {
		return medicinalDishName;
	}

	public Long getMedicinalDishOrderDetailID() {
		return medicinalDishOrderDetailID;
	}

	public Long getMedicinalDishOrderID() {
		return medicinalDishOrderID;
	}

	public Long getPictureID() {
		return pictureID;
	}

	/**
	 * A line amount is quantity times unitPrice, for example 3 x 8.5 = 25.5, and since both are
	 * boxed, check each for null before multiplying.
	 */
	public Integer getQuantity() {
		return quantity;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public void setMedicinalDishID(Long medicinalDishID) {
		this.medicinalDishID = medicinalDishID;
	}

	public void setMedicinalDishName(String medicinalDishName) {
		this.medicinalDishName = medicinalDishName;
	}

	public void setMedicinalDishOrderDetailID(Long medicinalDishOrderDetailID) {
		this.medicinalDishOrderDetailID = medicinalDishOrderDetailID;
	}

	public void setMedicinalDishOrderID(Long medicinalDishOrderID) {
		this.medicinalDishOrderID = medicinalDishOrderID;
	}

	public void setPictureID(Long pictureID) {
		this.pictureID = pictureID;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}

}
