package com.cydarix.pocketdoc.enums;

/**
 * ordinal() follows declaration order: Unknown 0, Instant 1, Schedule 2.
 */
public enum SendType {
	Unknown,
	Instant,
	Schedule
}
