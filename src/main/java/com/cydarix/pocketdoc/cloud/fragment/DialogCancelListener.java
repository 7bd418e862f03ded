/*
 * Dialog button listener for the order list's cancel button; it only dismisses the dialog.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final CloudOrderListFragment fragment;

    DialogCancelListener(CloudOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
