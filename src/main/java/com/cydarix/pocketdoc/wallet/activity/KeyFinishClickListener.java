/*
 * Closes KeyActivity the same way as KeyCloseClickListener: finish, then no enter animation and a
 * slide-right exit for the closing screen.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.view.View;

import com.cydarix.pocketdoc.android.R;

class KeyFinishClickListener implements View.OnClickListener {

    final KeyActivity activity;

    KeyFinishClickListener(KeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.base_slide_right_out);
    }

}
