/*
 * Click handler that calls acceptOrder on the owning OrderReceivingActivity for any click, without
 * looking at the clicked view.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

class OrderRefreshClickListener implements View.OnClickListener {
	final OrderReceivingActivity activity;

	OrderRefreshClickListener(OrderReceivingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.acceptOrder();
	}
}
