/*
 * Dialog button handler that only dismisses the dialog and leaves the owning MuitiContentActivity
 * open.
 */
package com.cydarix.pocketdoc.common.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final MuitiContentActivity activity;

    DismissDialogListener(MuitiContentActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
    }

}
