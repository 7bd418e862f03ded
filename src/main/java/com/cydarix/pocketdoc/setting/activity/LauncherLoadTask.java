/*
 * Logs in again with the stored token on a worker thread and posts the result to the launcher's
 * callback handler. Success sends message 1 with the DoctorSetting. Failure sends message 100 with
 * the error text.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.service.LoginService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class LauncherLoadTask implements TaskExecutor.Task {
    final LauncherActivity launcherActivity;

    LauncherLoadTask(LauncherActivity launcherActivity) {
        this.launcherActivity = launcherActivity;
    }

    @Override
    public void run() {

        LoginService service = new LoginService();

        DoctorSetting doctorSetting = service.loginByToken(IUEApplication.getToken());

        Message msg = new Message();
        // The failure state lives on this LoginService instance, so it is read only after
        // loginByToken has returned.
        if (service.isFailed()) {
            msg.what = 100;
            msg.obj = service.getErrorMsg();
        } else {
            msg.what = 1;
            msg.obj = doctorSetting;
        }

        launcherActivity.callback.sendMessage(msg);
    }
}
