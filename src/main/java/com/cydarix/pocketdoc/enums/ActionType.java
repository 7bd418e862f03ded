/*
 * Names the kinds of action: unknown, starting an app, loading a URL, or user-defined.
 */
package com.cydarix.pocketdoc.enums;

public enum ActionType {
    Unknown,
    StartApp,
    LoadURL,
    UserDefined
}
