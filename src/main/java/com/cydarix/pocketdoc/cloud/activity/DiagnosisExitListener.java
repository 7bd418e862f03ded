/*
 * Handles the dialog's confirm button: it clears DiagnosisActivity's imageChanged flag and then
 * finishes the activity.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.DialogInterface;

/**
 * 点击确认监听器
 */
class DiagnosisExitListener implements DialogInterface.OnClickListener {
	final DiagnosisActivity diagnosisActivity;

	/**
	 * @param diagnosisActivity
	 */
	DiagnosisExitListener(DiagnosisActivity diagnosisActivity) {
		this.diagnosisActivity = diagnosisActivity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Cleared before finish(), so anything that reads the flag while the activity closes sees
		// no pending image change.
		diagnosisActivity.imageChanged = false;
		diagnosisActivity.finish();
	}
}
