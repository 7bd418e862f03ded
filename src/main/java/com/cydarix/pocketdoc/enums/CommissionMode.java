/*
 * Names how a commission is computed: as a percentage or as a fixed value.
 */
package com.cydarix.pocketdoc.enums;

public enum CommissionMode {
    Percent,FixedValue
}
