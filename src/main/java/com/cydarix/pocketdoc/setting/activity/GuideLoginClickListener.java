/*
 * Handles the guide page's login button: it records guide_flag = true in preferences and then
 * opens the login screen. The guide activity is not finished here, so it stays below the login
 * screen.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cydarix.pocketdoc.login.activity.LoginActivity;
import com.cydarix.pocketdoc.utilities.PreferenceHelper;

/**
 * 引导页Login按钮的Listener
 */
class GuideLoginClickListener implements OnClickListener {

    final GuideActivity guideActivity;

    GuideLoginClickListener(final GuideActivity parentActivity) {
        this.guideActivity = parentActivity;
    }

    @Override
    public void onClick(View v) {
        // The flag is written before navigating, so it is set even if the user backs out of login.
        PreferenceHelper.getInstance().putBoolean("guide_flag", true);
        Intent loginIntent = new Intent(guideActivity, LoginActivity.class);
        guideActivity.startActivity(loginIntent);
    }

}
