/*
 * Negative-button listener for the customer-service call dialog built in SettingFragment; pressing
 * it just dismisses the dialog.
 */
package com.cydarix.pocketdoc.main;

import android.content.DialogInterface;

class CancelDialogListener implements
		android.content.DialogInterface.OnClickListener {

	final SettingFragment settingFragment;

	CancelDialogListener(SettingFragment host) {

		this.settingFragment = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}

}
