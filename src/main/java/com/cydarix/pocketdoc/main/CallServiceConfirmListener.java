/*
 * Button handler for a confirm dialog in SettingFragment: it closes the dialog, then starts a dial
 * intent through the fragment.
 */
package com.cydarix.pocketdoc.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallServiceConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	final SettingFragment settingFragment;

	CallServiceConfirmListener(SettingFragment host) {

		this.settingFragment = host;
	}

	/**
	 * Opens the dialer with the customer-service number shown in the settings row.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ACTION_DIAL only opens the dialer with the number filled in, so the user still places
		// the call and no call permission is needed.
		dialog.dismiss();
		settingFragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri
				.parse("tel:4000-000-000")));
	}

}
