/*
 * Region-row listener that opens the map picker through AddressActivity.openMap; the map result
 * fills in the place name and coordinates.
 */
package com.cydarix.pocketdoc.common.activity;

import android.view.View;

class MapClickListener implements View.OnClickListener {
	
	final AddressActivity activity;

	MapClickListener(AddressActivity activity) {
		this.activity = activity;
	
	}

	@Override
	public void onClick(View v) {
		activity.openMap();
	}

}
