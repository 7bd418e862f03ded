/*
 * Chooses between a full and a delta initialization, with no attached data.
 */
package com.cydarix.pocketdoc.enums;

public enum SystemInitMode {
	Full,
	Delta
}
