/*
 * Names whether care can be booked, the doctor has not opened it, or the limit is reached.
 */
package com.cydarix.pocketdoc.enums;

public enum CareSelectState {
    canAppointment(1),doctorNotOpen(2),upperLimit(3);
    private final Integer value;

    private CareSelectState(Integer value) {
        this.value = value;
    }
    
    
}
