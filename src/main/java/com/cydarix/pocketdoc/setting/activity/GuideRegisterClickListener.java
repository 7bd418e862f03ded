/*
 * Handles the guide page's register button: it marks the guide as seen with guide_flag = true,
 * then opens the registration screen. The guide activity is left running beneath it, just as the
 * login button leaves it.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cydarix.pocketdoc.login.activity.RegisteredActivity;
import com.cydarix.pocketdoc.utilities.PreferenceHelper;

/**
 * 引导页Register按钮的Listener
 */
class GuideRegisterClickListener implements OnClickListener {

    final GuideActivity guideActivity;

    GuideRegisterClickListener(final GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    public void onClick(View v) {
        // The same preference key as the login button, so either button stops the guide from
        // counting as unseen.
        PreferenceHelper.getInstance().putBoolean("guide_flag", true);
        Intent registerIntent = new Intent(guideActivity, RegisteredActivity.class);
        guideActivity.startActivity(registerIntent);
    }
}
