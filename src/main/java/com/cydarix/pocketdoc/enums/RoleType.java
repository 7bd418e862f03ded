/*
 * Enumerates six role kinds, SuperAdmin to NewDefined, as bare constants.
 */
package com.cydarix.pocketdoc.enums;

public enum RoleType {
	SuperAdmin,
	Admin,
	Tourist,
	CSM,
	CSS,
	NewDefined
}
