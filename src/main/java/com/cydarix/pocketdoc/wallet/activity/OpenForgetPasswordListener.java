/*
 * Starts the forgotten pay-password flow from KeyActivity, setting paytopassword to true so that
 * SetPasswordMessageHandler returns to KeyActivity once a new password is saved. The keyboard is
 * refreshed before the launch.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;
import android.view.View;

class OpenForgetPasswordListener implements View.OnClickListener {
    
    final KeyActivity activity;
    
    OpenForgetPasswordListener(KeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ForgetPayPasswordActivity.class);
        intent.putExtra("paytopassword", true);
        activity.passwordInput.refreshKeyboard();
        activity.startActivity(intent);
    }

}
