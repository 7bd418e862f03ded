/*
 * Button listener on the order detail screen: each instance holds one action state and the shown
 * order, and on click asks the fragment's statusDispatcher to apply that state as a Clinic service
 * action.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.view.View;

import com.cydarix.pocketdoc.enums.ServiceType;
import com.cydarix.pocketdoc.model.ClinicOrderDetail;
import com.cydarix.pocketdoc.model.OtherOrderState;

class OrderStateClickListener implements View.OnClickListener {
	
	final OrderDetailFragment fragment;
	private  final OtherOrderState state;
	private final ClinicOrderDetail detail;
	
	OrderStateClickListener(OrderDetailFragment fragment, OtherOrderState state,
			ClinicOrderDetail detail) {
		super();
		this.fragment = fragment;
		this.state = state;
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		// Passes 0 as the third argument, where OrderActionConfirmListener passes 1.
		fragment.statusDispatcher.dispatchVisitAction(state, ServiceType.Clinic, 0, detail.getOrderID());
	}

}
