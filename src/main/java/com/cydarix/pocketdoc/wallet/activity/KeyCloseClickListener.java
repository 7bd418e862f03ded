/*
 * Closes KeyActivity on click; the transition call right after finish uses no enter animation and
 * slides the closing screen out to the right.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.view.View;

import com.cydarix.pocketdoc.android.R;

class KeyCloseClickListener implements View.OnClickListener {
    
    final KeyActivity activity;
    
    KeyCloseClickListener(KeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.base_slide_right_out);
    }
    
}
