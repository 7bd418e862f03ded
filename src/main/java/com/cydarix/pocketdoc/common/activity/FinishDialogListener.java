/*
 * Dialog button handler that finishes MuitiContentActivity whichever button index was pressed,
 * without calling saveContent.
 */
package com.cydarix.pocketdoc.common.activity;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

    final MuitiContentActivity activity;

    FinishDialogListener(MuitiContentActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	activity.finish();
    }

}
