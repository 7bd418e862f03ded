/*
 * Names the cloud order kinds: membership or question.
 */
package com.cydarix.pocketdoc.enums;

public enum CloudOrderType {
    Member, Question
}
