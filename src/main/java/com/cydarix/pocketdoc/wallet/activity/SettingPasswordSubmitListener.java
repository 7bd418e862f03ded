/*
 * Click listener for SettingPassWordActivity's submit control; it forwards every click straight to
 * the activity with no checks of its own.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.view.View;

class SettingPasswordSubmitListener implements View.OnClickListener {
    
    final SettingPassWordActivity activity;
    
    SettingPasswordSubmitListener(SettingPassWordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Submission is done by the activity's submitPayPassword.
        activity.submitPayPassword();
    }
    
}
