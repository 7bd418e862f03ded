/*
 * Names who takes a share of a commission: lea, lead, cloud, or the system.
 */
package com.cydarix.pocketdoc.enums;

public enum CommissionRole {
    Lea, Lead, Cloud, System
}
