/*
 * Names the identity document kinds: unknown, ID card, passport, or driver's license.
 */
package com.cydarix.pocketdoc.enums;

public enum CertifiCateType {
    Unknown,IdentificationCard,Passport,DriverLicense
}
