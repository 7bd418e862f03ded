/*
 * Names the audit stages: unknown, applied, passed, or not passed.
 */
package com.cydarix.pocketdoc.enums;

public enum AuditState {
    Unknown, AuditApplication, AuditPass, AuditUnPass
}
