/*
 * Tracks processing progress: waiting, in progress, completed or closed, plus Unknown.
 */
package com.cydarix.pocketdoc.enums;

public enum ProcessingSchedule {
	Unknown,
	WaitingProcessing,
	Processing,
	ProcessingCompleted,
	ProcessingClosed
}
