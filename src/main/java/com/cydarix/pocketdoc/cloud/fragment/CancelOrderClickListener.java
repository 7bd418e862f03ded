package com.cydarix.pocketdoc.cloud.fragment;

import android.content.DialogInterface;

import com.cydarix.pocketdoc.enums.MemberType;
import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;

/**
 * Dialog button that calls the order's patient.
 */
class CancelOrderClickListener implements DialogInterface.OnClickListener {
    final CloudOrderListFragment owner;
    private final QuestionRecordSimplifyModel model;

    CancelOrderClickListener(CloudOrderListFragment owner, QuestionRecordSimplifyModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only ordinary members call, and only for orders not in PatientCancel. For any
        // other member type the click does nothing.
        if (model.getMemberType() == MemberType.OrdinaryMember) {
            if (model.getOrderState() != OrderState.PatientCancel) {
                this.owner.callPatient(model.getOrderID());
            }
        }
    }
}
