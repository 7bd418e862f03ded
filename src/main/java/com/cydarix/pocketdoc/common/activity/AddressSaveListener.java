package com.cydarix.pocketdoc.common.activity;

import android.view.View;

class AddressSaveListener implements View.OnClickListener {
	
	final AddressActivity activity;

	AddressSaveListener(AddressActivity activity) {
		this.activity = activity;
	
	}

	@Override
	public void onClick(View v) {
		// saveAddress checks the fields and sends the add or update request.
		activity.saveAddress();
	}

}
