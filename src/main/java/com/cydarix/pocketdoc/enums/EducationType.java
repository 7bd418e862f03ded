/*
 * Names the education levels: college, bachelor, master, doctor, or other.
 */
package com.cydarix.pocketdoc.enums;

public enum EducationType {
    College,Bachelor,Master,Doctor,Other
}
