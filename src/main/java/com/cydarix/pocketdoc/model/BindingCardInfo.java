/*
 * Serializable holder for a bound payment card: available balance, bank name and type, card ID,
 * number and type. Each field has a plain getter and setter with no validation or defaults, so
 * everything reads null until set.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.BankType;
import com.cydarix.pocketdoc.enums.CardType;

import java.io.Serializable;

public class BindingCardInfo implements Serializable {
	
	/**
	 * Integer, so a fractional balance cannot be stored, and an unset balance reads as null.
	 */
	private Integer availableBalance;
	private String bankName;
	private BankType bankType;
	private Long cardID;
	private String cardNumber;
	private CardType cardType;
	public Integer getAvailableBalance() {
		return availableBalance;
	}
	public String getBankName() {
		return bankName;
	}
	public BankType getBankType() {
		return bankType;
	}
	public Long getCardID() {
		return cardID;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public CardType getCardType() {
		return cardType;
	}
	public void setAvailableBalance(Integer availableBalance) {
		this.availableBalance = availableBalance;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBankType(BankType bankType) {
		this.bankType = bankType;
	}
	public void setCardID(Long cardID) {
		this.cardID = cardID;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public void setCardType(CardType cardType) {
		this.cardType = cardType;
	}
	
	


}
