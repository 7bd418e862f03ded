/*
 * Names the chat message kinds: unknown, text, a set face, or a picture.
 */
package com.cydarix.pocketdoc.enums;

public enum ChatMessageType {
    Unknown,Text,SpecifiedFace,Picture
}
