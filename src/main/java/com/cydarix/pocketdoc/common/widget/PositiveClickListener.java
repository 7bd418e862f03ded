/*
 * Handles the dialog's OK button. It calls setShowing with true and then reports true through
 * onResult.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {

	final BaseDialog dialog;

	PositiveClickListener(BaseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		this.dialog.setShowing(dialogInterface, true);
		this.dialog.onResult(dialogInterface, true);
	}
}
