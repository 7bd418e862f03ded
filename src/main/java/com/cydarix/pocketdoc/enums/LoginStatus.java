/*
 * Names the login outcomes: successful, failed, or already logged in.
 */
package com.cydarix.pocketdoc.enums;

public enum LoginStatus {
    Successful,Failed,AlreayLogin
}
