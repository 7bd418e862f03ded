/*
 * Dialog button handler that only closes the dialog, whichever button was pressed, and leaves the
 * activity and its edited flag untouched.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.DialogInterface;

/** dismiss Dialog */
class DismissDialogListener implements DialogInterface.OnClickListener {
	final CommitCloudActivity activity;

	DismissDialogListener(CommitCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
