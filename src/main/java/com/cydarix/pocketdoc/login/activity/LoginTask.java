/*
 * Logs in with the activity's username and password off the main thread and posts the outcome to
 * the activity's handler. It sends code 100 with the service's error text when isFailed is true,
 * and code 1 with the returned DoctorSetting otherwise; LoginHandler checks that setting for null.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.service.LoginService;
import com.cydarix.pocketdoc.service.TaskExecutor;

/**
 * 
 * 登录
 *
 */
class LoginTask implements TaskExecutor.Task {
	final LoginActivity activity;
	LoginTask(LoginActivity x) {
		this.activity = x;
	}

	@Override
	public void run() {
		LoginService loginService = new LoginService();
		DoctorSetting doctorSetting = loginService.loginByUserName(
				this.activity.username, this.activity.password);
		Message message = new Message();
		if (loginService.isFailed()) {
			message.what = 100;
			message.obj = loginService.getErrorMsg();
		} else {
			message.what = 1;
			message.obj = doctorSetting;
		}
		this.activity.handler.sendMessage(message);
	}
}
