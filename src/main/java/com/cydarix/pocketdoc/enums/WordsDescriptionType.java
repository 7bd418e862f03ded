/*
 * Lists six kinds of text description, Unknown among them, as bare constants.
 */
package com.cydarix.pocketdoc.enums;

public enum WordsDescriptionType {
Unknown,
LeaConclusion,
LeadConclusion,
PatientSubmit, 
LeaSubmit, 
LeaCommit
}
