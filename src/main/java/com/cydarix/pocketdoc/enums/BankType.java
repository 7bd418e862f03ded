/*
 * Pairs each supported bank constant with a Chinese display name and a fixed bank code string.
 * Unknown uses the text "Unknown" for both fields. No lookup method exists, so callers reach a
 * bank by its constant and read its code through getBankCode.
 */
package com.cydarix.pocketdoc.enums;

public enum BankType {
    Unknown("Unknown","Unknown"),ICBC("工商银行","102100099996"),ABC("农业银行","103100000026"),CMB("招商银行","308584000013"),CBC("建设银行","105100000017"),hzbank("杭州银行","313331000014");
    
    private final String displayName;
    private final String bankCode;
    
    private BankType(String displayName,String bankCode) {
        this.displayName = displayName;
        this.bankCode = bankCode;
    }
    public String getBankCode() {
        return bankCode;
    }
    public String getDisplayName() {
        return displayName;
    }
    
}
