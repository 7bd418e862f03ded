/*
 * Names the client platform: unknown, web, Android, or iOS.
 */
package com.cydarix.pocketdoc.enums;

public enum ClientType {
    Unknown,Web,Android,Ios
}
