/*
 * Names whether a submission needs no audit or is audited by an admin.
 */
package com.cydarix.pocketdoc.enums;

public enum AuditMethod {
    NoNeedAudit, AdminAudit
}
