/*
 * Dialog button listener that closes its dialog on any click, whichever button was pressed.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final ServiceStateFragment owner;

	DismissDialogListener(ServiceStateFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
