/*
 * Starts AddressActivity to add a new address under request code 2, and tells it whether the
 * management list currently holds no addresses.
 */
package com.cydarix.pocketdoc.common.activity;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
	
	final AddressManagementActivity activity;

	AddAddressClickListener(AddressManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,AddressActivity.class);
		// addressCount starts at 0 and only list loads change it, so a tap before the first load
		// finishes also sends true.
		intent.putExtra("isEmpty",activity.addressCount == 0);//添加地址的时候，判断是不是第一次添加
		activity.startActivityForResult(intent, 2);
	}

}
