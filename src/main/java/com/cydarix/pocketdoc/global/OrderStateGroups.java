/*
 * Fixed groups of OtherOrderState values, exposed as public static final arrays so other classes
 * can take a whole set of states by name. Iteration follows the listed order.
 */
package com.cydarix.pocketdoc.global;

import com.cydarix.pocketdoc.model.OtherOrderState;

/**
 * Pre-defined OtherOrderState groups
 */
public class OrderStateGroups {

    public static final OtherOrderState[] cancelOrCompleteOrderStates = {
            OtherOrderState.DoctorCancel,
            OtherOrderState.DoctorComplete
    };

    /**
     * Zero-length group: looping over it does nothing, and it is non-null, so callers need no null
     * check.
     */
    public static final OtherOrderState[] noOrderStates = {
    };

    public static final OtherOrderState[] cancelOnlyOrderStates = {
            OtherOrderState.DoctorCancel,
    };

    public static final OtherOrderState[] cancelOrConfirmOrderStates = {
            OtherOrderState.DoctorCancel,
            OtherOrderState.DoctorComfirm
    };

    public static final OtherOrderState[] refusedOrConfirmOrderStates = {
            OtherOrderState.RefusedOrder,
            OtherOrderState.DoctorComfirm
    };

    /**
     * Holds the same single state as cancelOnlyOrderStates, but it is a separate array object, so
     * comparing the two with == gives false.
     */
    public static final OtherOrderState[] cancelOnlyOrderStatesAlt = {
                    OtherOrderState.DoctorCancel,
    };

    public static final OtherOrderState[] contactServiceOrderStates = {
            OtherOrderState.DoctorContactCustomerService,
    };

    /**
     * Also contains DoctorCancel, giving three states in this order.
     */
    public static final OtherOrderState[] completeOrContactOrderStates = {
            OtherOrderState.DoctorCancel,
            OtherOrderState.DoctorComplete,
            OtherOrderState.DoctorContactCustomerService
    };

    public static final OtherOrderState[] paymentOrderStates = {
            OtherOrderState.DoctorCancel,
            OtherOrderState.Payment
    };

    public static final OtherOrderState[] leaCancelOrderStates = {
            OtherOrderState.LeaCancelCoordination
    };

    public static final OtherOrderState[] leaFinishOrderStates = {
            OtherOrderState.LeaFinishCoordination
    };
    
    /**
     * Uses the Lead-prefixed constants, which are different values from the Lea-prefixed ones in
     * the two groups above.
     */
    public static final OtherOrderState[] leadCoordinationOrderStates = {
    	OtherOrderState.LeadCancelCoordination,
    	OtherOrderState.LeadFinishCoordination
    };
}
