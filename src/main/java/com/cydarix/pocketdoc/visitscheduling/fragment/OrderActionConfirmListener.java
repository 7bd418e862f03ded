/*
 * Confirm-button listener for an order action dialog: on click it asks the owner fragment's
 * statusDispatcher to apply the held state and service type to the order in info, then closes the
 * dialog.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.content.DialogInterface;

import com.cydarix.pocketdoc.enums.ServiceType;
import com.cydarix.pocketdoc.model.ClinicScheduleSimplifyInfo;
import com.cydarix.pocketdoc.model.OtherOrderState;

class OrderActionConfirmListener implements DialogInterface.OnClickListener {

	final ServiceStateFragment owner;
	private final OtherOrderState state;
	private final ServiceType type;
	private final ClinicScheduleSimplifyInfo info;

	OrderActionConfirmListener(ServiceStateFragment owner, OtherOrderState state, ServiceType type,
			ClinicScheduleSimplifyInfo info) {
		super();
		this.owner = owner;
		this.state = state;
		this.type = type;
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The third argument is 1 here, while OrderStateClickListener passes 0 for the same call.
		owner.statusDispatcher.dispatchVisitAction(state, type, 1, info.getOrderID());
		dialog.dismiss();
	}

}
