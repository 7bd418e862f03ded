/*
 * Names the feedback kinds: unknown, usage habits, system bug, or others.
 */
package com.cydarix.pocketdoc.enums;

public enum FeedbackType {
    Unknown, UsageHabits, SystemBug, Others
}
