/*
 * Names the outcome of a call request: applied, succeeded, or failed.
 */
package com.cydarix.pocketdoc.enums;

public enum CallState {
    CallApply,CallSuccess,CallFailed
}
