/*
 * Opens SettingPassWordActivity from KeyActivity with paytopassword set to true, so after the
 * password is saved SetPasswordMessageHandler sends the user back to KeyActivity instead of
 * MainActivity.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;
import android.view.View;

class OpenSettingPasswordListener implements View.OnClickListener {

    final KeyActivity activity;

    OpenSettingPasswordListener(KeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SettingPassWordActivity.class);
        intent.putExtra("paytopassword", true);
        activity.startActivity(intent);
    }

}
