/*
 * Names the blood types A, B, O, AB, plus Other for anything else.
 */
package com.cydarix.pocketdoc.enums;

public enum BloodType {
    A, B, O, AB, Other
}
