/*
 * Dialog button handler that clears CommitCloudActivity's edited flag and then finishes the
 * activity, whichever button was pressed.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.DialogInterface;

class ExitCommitDialogListener implements DialogInterface.OnClickListener {
	final CommitCloudActivity activity;

	ExitCommitDialogListener(CommitCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.edited = false;
		activity.finish();
	}
}
