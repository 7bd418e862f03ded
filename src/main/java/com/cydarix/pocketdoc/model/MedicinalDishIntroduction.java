/*
 * Describes a medicinal dish for display by its name, picture id, main ingredient, effect, the
 * people it suits, production place, shelf life, storage mode, weight, unit price and quantity
 * unit. Shelf life and weight are free-text strings, so no unit or format is parsed or checked
 * here.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.QuantityUnit;
import com.cydarix.pocketdoc.enums.StorageMode;

import java.io.Serializable;

public class MedicinalDishIntroduction implements Serializable {

	private String applicablePeople;
	private String effect;
	private String mainIngredient;
	/**
	 * The order-detail and evaluation classes also carry a medicinalDishID field, and they link to
	 * this dish only by that value, not by holding a reference.
	 */
	private Long medicinalDishID;
	private String medicinalDishName;
	private Long pictureID;
	private String productionPlace;
	/**
	 * This nullable enum is set separately from unitPrice, and neither setter checks that the
	 * other value is present.
	 */
	private QuantityUnit quantityUnit;
	private String shelfLife;
	private StorageMode storageMode;
	/**
	 * This is a boxed Double that is null until set. Each order detail keeps its own unitPrice
	 * field, so changing this value does not alter prices already stored on order details.
	 */
	private Double unitPrice;
	private String weight;

	public String getApplicablePeople() {
		return applicablePeople;
	}

	public String getEffect() {
		return effect;
	}

	public String getMainIngredient() {
		return mainIngredient;
	}

	public Long getMedicinalDishID() {
		return medicinalDishID;
	}

	public String getMedicinalDishName() {
		return medicinalDishName;
	}

	public Long getPictureID() {
		return pictureID;
	}

	public String getProductionPlace() {
		return productionPlace;
	}

	public QuantityUnit getQuantityUnit() {
		return quantityUnit;
	}

	public String getShelfLife() {
		return shelfLife;
	}

	public StorageMode getStorageMode() {
		return storageMode;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public String getWeight() {
		return weight;
	}

	public void setApplicablePeople(String applicablePeople) {
		this.applicablePeople = applicablePeople;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public void setMainIngredient(String mainIngredient) {
		this.mainIngredient = mainIngredient;
	}

	public void setMedicinalDishID(Long medicinalDishID) {
		this.medicinalDishID = medicinalDishID;
	}

	public void setMedicinalDishName(String medicinalDishName) {
		this.medicinalDishName = medicinalDishName;
	}

	public void setPictureID(Long pictureID) {
		this.pictureID = pictureID;
	}

	public void setProductionPlace(String productionPlace) {
		this.productionPlace = productionPlace;
	}

	public void setQuantityUnit(QuantityUnit quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

	public void setShelfLife(String shelfLife) {
		this.shelfLife = shelfLife;
	}

	public void setStorageMode(StorageMode storageMode) {
		this.storageMode = storageMode;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

}
