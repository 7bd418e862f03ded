/*
 * Names what a verification code is for and gives each purpose an integer code: Unknown is 0 and
 * Register is 1.
 */
package com.cydarix.pocketdoc.enums;

public enum IdentifyingCodeType {
    Unknown(0), Register(1);

    private final int value;

    private IdentifyingCodeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
