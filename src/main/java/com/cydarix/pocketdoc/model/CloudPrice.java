/*
 * Pairs a price with its price ID. Both are boxed and null until set, and no check is made on the
 * price's range or sign.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class CloudPrice implements Serializable {

	private Double price;

	private Long priceID;

	public Double getPrice() {
		return price;
	}

	public Long getPriceID() {
		return priceID;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setPriceID(Long priceID) {
		this.priceID = priceID;
	}
}
