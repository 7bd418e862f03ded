/*
 * Handler for the launcher's background results. Only message 1, a loaded doctor setting, is
 * forwarded to the launcher; every other code, including error 100, is ignored.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.utilities.WeakHandler;

class LauncherHandler extends WeakHandler {

    final LauncherActivity launcherActivity;

    LauncherHandler(final LauncherActivity launcherActivity, final Object reference) {
        super(reference);
        this.launcherActivity = launcherActivity;
    }

    @Override
    public void onMessage(Message msg) {

        switch (msg.what) {
            case 1:
                launcherActivity.handleSettingMessage(msg);
                break;
            default:
                break;
        }
    }

}
