/*
 * Dialog button handler that cancels an order through the owning fragment, picking the cancel path
 * by member type. Ordinary members use cancelOrderByDoctor, and only while the order is in
 * LeaSubmit. Every other member type uses cancelOrderByLead, and only in LeadAccept. Any other
 * state makes the click do nothing.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.content.DialogInterface;

import com.cydarix.pocketdoc.enums.MemberType;
import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;

class OrderActionClickListener implements DialogInterface.OnClickListener {
    final CloudOrderListFragment owner;
    private final QuestionRecordSimplifyModel model;

    OrderActionClickListener(CloudOrderListFragment owner, QuestionRecordSimplifyModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (model.getMemberType() == MemberType.OrdinaryMember) {//普通员工
            if (model.getOrderState() == OrderState.LeaSubmit) {//待提交
                this.owner.cancelOrderByDoctor(model);
            }
        } else {
            if (model.getOrderState() == OrderState.LeadAccept) {//已领取
                this.owner.cancelOrderByLead(model);
            }
        }
    }
}
