/*
 * Handles the dialog's Cancel button. It calls setShowing with true and then reports false through
 * onResult.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
	final BaseDialog dialog;

	NegativeClickListener(BaseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		this.dialog.setShowing(dialogInterface, true);
		this.dialog.onResult(dialogInterface, false);
	}
}
