/*
 * Names the care kinds: unknown, doctor care, or medical care.
 */
package com.cydarix.pocketdoc.enums;

public enum CareType {
    Unknow, DoctorCare, MedicalCare
}
