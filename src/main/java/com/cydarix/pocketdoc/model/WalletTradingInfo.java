/*
 * Serializable bean for a wallet transaction: pend state, fee, time, title, transaction id and
 * type. It has only getters and setters with no checks, so every field starts null and may stay
 * so.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.PendState;
import com.cydarix.pocketdoc.enums.WalletTradingType;

import java.io.Serializable;

public class WalletTradingInfo implements Serializable

{
	/**
	 * pendState is the field WalletTrading does not have. It holds a PendState enum value.
	 */
	private PendState pendState; 
	
	/**
	 * The fee is an Integer here but a Double in WalletTrading, so a fee such as 12.5 cannot be
	 * held here without losing the fraction.
	 */
	private Integer tradingFee; 
	
	private java.util.Date tradingTime; 
	
	private String tradingTitle; 
	
	private Long walletTradingID; 
	
	private WalletTradingType walletTradingType; 

	public PendState getPendState() {
		return pendState;
	}

	public Integer getTradingFee() {
		return tradingFee;
	}

	public java.util.Date getTradingTime() {
		return tradingTime;
	}

	public String getTradingTitle() {
		return tradingTitle;
	}

	public Long getWalletTradingID() {
		return walletTradingID;
	}

	public WalletTradingType getWalletTradingType() {
		return walletTradingType;
	}

	public void setPendState(PendState pendState) {
		this.pendState = pendState;
	}

	public void setTradingFee(Integer tradingFee) {
		this.tradingFee = tradingFee;
	}

	public void setTradingTime(java.util.Date tradingTime) {
		this.tradingTime = tradingTime;
	}

	public void setTradingTitle(String tradingTitle) {
		this.tradingTitle = tradingTitle;
	}

	public void setWalletTradingID(Long walletTradingID) {
		this.walletTradingID = walletTradingID;
	}

	public void setWalletTradingType(WalletTradingType walletTradingType) {
		this.walletTradingType = walletTradingType;
	}
}
