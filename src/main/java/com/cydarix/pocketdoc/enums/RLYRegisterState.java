/*
 * Lists four registration states as bare constants with no codes or labels.
 */
package com.cydarix.pocketdoc.enums;

public enum RLYRegisterState {
	WaitingCommit,
	Commit,
	RegisterFail,
	RegisterSuccess
}
