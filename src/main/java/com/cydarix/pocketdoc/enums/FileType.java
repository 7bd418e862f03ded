/*
 * Names the file kinds: unknown, app, picture, text, audio, video, or Apple.
 */
package com.cydarix.pocketdoc.enums;

public enum FileType {
    Unknown,App, Picture, Text, Audio, Video ,Apple
}
