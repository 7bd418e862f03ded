/*
 * Handler for OrderDetailFragment that clears the progress indicator on every message, then closes
 * the screen on action replies 3 and 4, renders the ClinicOrderDetail carried by message 17, or
 * toasts the error text of message 100.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.model.ClinicOrderDetail;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.visitscheduling.activity.VisitOrderDetailActivity;

/**
 * Passes the statusDispatcher's replies to the fragment on the handler's thread.
 */
class OrderDetailHandler extends WeakHandler {

	final OrderDetailFragment	fragment;

	OrderDetailHandler(OrderDetailFragment fragment, Object target) {
		super(target);
		this.fragment = fragment;
	}

	@Override
	public void processMessage(Message msg) {
		// Runs before the switch, so progress is cleared even for codes not handled below.
		fragment.resetProgress();
		switch (msg.what) {
			// Messages 3 and 4 return result 1 and close the detail screen.
			case 3 :
			case 4 :
				((VisitOrderDetailActivity) fragment.getActivity()).returnResult();
				break;

			case 17 :
				ClinicOrderDetail detail = (ClinicOrderDetail) msg.obj;
				fragment.showOrderDetail(detail);
				break;

			case 100 :
				ToastUtils.showToast(fragment.getActivity(), (String) msg.obj);
				break;
		}
	}

}
