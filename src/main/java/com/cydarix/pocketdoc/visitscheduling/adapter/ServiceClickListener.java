/*
 * Handles a click on one action button in a service row by reporting that button's order state,
 * the Clinic service type and the row position to the listener held by ServiceListAdapter.
 */
package com.cydarix.pocketdoc.visitscheduling.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.cydarix.pocketdoc.enums.ServiceType;
import com.cydarix.pocketdoc.model.OtherOrderState;

class ServiceClickListener implements OnClickListener {
	final ServiceListAdapter adapter;
	private final OtherOrderState orderState;
	private final int position;

	ServiceClickListener(ServiceListAdapter adapter,
			OtherOrderState orderState, int position) {
		this.adapter = adapter;
		this.orderState = orderState;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		adapter.listener.onServiceSelected(orderState, ServiceType.Clinic,
				position);

	}
}
