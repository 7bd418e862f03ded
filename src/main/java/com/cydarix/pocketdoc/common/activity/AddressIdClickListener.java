/*
 * Delete-row listener that passes the id of the address being edited to
 * AddressActivity.deleteAddress.
 */
package com.cydarix.pocketdoc.common.activity;

import android.view.View;

class AddressIdClickListener implements View.OnClickListener {
	
	final AddressActivity activity;

	AddressIdClickListener(AddressActivity activity) {
		this.activity = activity;
	
	}

	@Override
	public void onClick(View v) {
		// serviceAddress is set only in edit mode, which is the only mode where this row is
		// visible.
		activity.deleteAddress(activity.serviceAddress.getServiceAddressID());
	}

}
