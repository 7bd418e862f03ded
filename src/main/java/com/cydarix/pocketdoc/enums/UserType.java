/*
 * Holds a single constant, Doctor, which User stores as its userType.
 */
package com.cydarix.pocketdoc.enums;

/**
 * Kind of account; sent by name.
 */
public enum UserType {
	Doctor
}
