/*
 * Serializable bean for one wallet transaction: picture id, display title, fee, time, transaction
 * id and type. Each field has a plain getter and setter, and nothing validates or converts the
 * values, so any field may be null.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.WalletTradingType;

import java.io.Serializable;

public class WalletTrading implements Serializable

{
	private Long pictureID;
	
	private String showTitle;
	
	/**
	 * The fee is a Double here, while WalletTradingInfo keeps it as an Integer. Convert it
	 * explicitly when copying between the two.
	 */
	private Double tradingFee; 
	
	private java.util.Date tradingTime;
	
	private Long walletTradingID; 
	
	private WalletTradingType walletTradingType; 

	public Long getPictureID() {
		return pictureID;
	}

	public String getShowTitle() {
		return showTitle;
	}

	public Double getTradingFee() {
		return tradingFee;
	}

	public java.util.Date getTradingTime() {
		return tradingTime;
	}

	public Long getWalletTradingID() {
		return walletTradingID;
	}

	public WalletTradingType getWalletTradingType() {
		return walletTradingType;
	}

	public void setPictureID(Long pictureID) {
		this.pictureID = pictureID;
	}

	public void setShowTitle(String showTitle) {
		this.showTitle = showTitle;
	}

	public void setTradingFee(Double tradingFee) {
		this.tradingFee = tradingFee;
	}

	public void setTradingTime(java.util.Date tradingTime) {
		this.tradingTime = tradingTime;
	}

	public void setWalletTradingID(Long walletTradingID) {
		this.walletTradingID = walletTradingID;
	}

	public void setWalletTradingType(WalletTradingType walletTradingType) {
		this.walletTradingType = walletTradingType;
	}
}
