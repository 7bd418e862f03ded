/*
 * Dialog button handler that asks the owning CloudOrderListFragment to phone the order's shown
 * doctor on behalf of the current user (IUEApplication.userId).
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.content.DialogInterface;

import com.cydarix.pocketdoc.enums.MemberType;
import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;

class CallDoctorClickListener implements DialogInterface.OnClickListener {
    final CloudOrderListFragment owner;
    private final QuestionRecordSimplifyModel model;

    CallDoctorClickListener(CloudOrderListFragment owner, QuestionRecordSimplifyModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ordinary members may call only when the order is in none of LeaSubmit,
        // PatientAppointments or PatientCancel, so a PatientCancel order does nothing. Every other
        // member type calls whatever the order state.
        if (model.getMemberType() == MemberType.OrdinaryMember) {
            if ((model.getOrderState() != OrderState.LeaSubmit) &&
                    (model.getOrderState() != OrderState.PatientAppointments) &&
                    (model.getOrderState() != OrderState.PatientCancel)) {
                this.owner.callDoctor(IUEApplication.userId, model.getShowDoctorID());
            }
        } else {
            this.owner.callDoctor(IUEApplication.userId, model.getShowDoctorID());
        }
    }
}
