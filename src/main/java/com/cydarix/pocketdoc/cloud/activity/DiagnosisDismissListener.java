/*
 * Dialog button listener whose only action is to close the dialog it was attached to.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.DialogInterface;

class DiagnosisDismissListener implements DialogInterface.OnClickListener {

    final DiagnosisActivity activity;

    DiagnosisDismissListener(DiagnosisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
