package com.cydarix.pocketdoc.main;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.service.LoginService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class LoadDoctorSettingTask implements TaskExecutor.Task {

	final MainActivity activity;

	LoadDoctorSettingTask(MainActivity host) {
		this.activity = host;
	}

	/**
	 * Runs off the main thread and logs in with the stored token. It posts what 1 with the
	 * DoctorSetting, or what 100 with the error text when isFailed reports failure.
	 */
	@Override
	public void run() {
		LoginService loginService = new LoginService();
		DoctorSetting doctorSetting = loginService.loginByToken(IUEApplication
				.getToken());

		Message msg = new Message();
		if (loginService.isFailed()) {
			msg.obj = loginService.getErrorMsg();
			msg.what = 100;
		} else {
			msg.obj = doctorSetting;
			msg.what = 1;
		}
		// send the message
		activity.settingHandler.sendMessage(msg);
	}
}
