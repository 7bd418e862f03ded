/*
 * Names the function kinds: unknown, window, menu, or JSON.
 */
package com.cydarix.pocketdoc.enums;

public enum FunctionType {
    Unknown, Window, Menu, Json
}
