/*
 * Names four wallet kinds, System, User, Doctor and Cloud, with no data.
 */
package com.cydarix.pocketdoc.enums;

/** 钱包类型 */
public enum WalletType {
	System,User,Doctor,Cloud
}
