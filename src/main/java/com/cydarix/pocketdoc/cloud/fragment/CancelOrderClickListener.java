package com.cydarix.pocketdoc.cloud.fragment;

import android.content.DialogInterface;

import com.cydarix.pocketdoc.enums.MemberType;
import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;

/**
 * Dialog button that cancels an order.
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
        // Only ordinary members can cancel, and only orders not already in PatientCancel. For any
        // other member type the click does nothing.
        if (model.getMemberType() == MemberType.OrdinaryMember) {
            if (model.getOrderState() != OrderState.PatientCancel) {
                this.owner.loadOrderDetail(model.getOrderID());
            }
        }
    }
}
