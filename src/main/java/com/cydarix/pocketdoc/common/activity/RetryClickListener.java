/*
 * Retry button for the no-network view; it reruns AddressManagementActivity.initOther through the
 * handler's activity, which reloads the list.
 */
package com.cydarix.pocketdoc.common.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	
	final AddressListHandler handler;


	RetryClickListener(AddressListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.initOther();
		

	}

}
