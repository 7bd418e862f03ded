/*
 * Names the two genders, male and female.
 */
package com.cydarix.pocketdoc.enums;

public enum Gender {
    Male,Female
}
