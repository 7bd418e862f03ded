package com.cydarix.pocketdoc.enums;

/**
 * ordinal() follows declaration order, so Unknown is 0 and SingleUser is 4.
 */
public enum SendScope {
	Unknown, Broadcast, SingleDevice, Group, SingleUser
}
