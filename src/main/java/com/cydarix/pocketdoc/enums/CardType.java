/*
 * Names the card kinds: unknown, debit, or credit.
 */
package com.cydarix.pocketdoc.enums;

public enum CardType {
    Unknown, DebitCard, CreditCard
}
