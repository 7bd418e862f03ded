/*
 * Submits the sign-up in the background with the built User and posts the outcome to the
 * activity's handler. It sends code 100 with the error text when isFailed is true, and code 2 with
 * the returned DoctorSetting otherwise.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.model.User;
import com.cydarix.pocketdoc.service.LoginService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class RegisteredRegisterTask implements TaskExecutor.Task {

	private final User user;
	final RegisteredActivity activity;

	RegisteredRegisterTask(RegisteredActivity x, User user) {
		this.activity = x;
		this.user = user;

	}

	@Override
	public void run() {
		LoginService loginService = new LoginService();
		// validationCode is read from the activity when the task runs, so it holds whatever
		// submitRegistration stored last.
		DoctorSetting doctorSetting = loginService
				.register(this.user, this.activity.validationCode);
		ToastUtils.logRequest("registerequest");
		Message message = new Message();
		if (loginService.isFailed()) {
			message.what = 100;
			message.obj = loginService.getErrorMsg();
		} else {
			message.what = 2;
			message.obj = doctorSetting;
		}
		this.activity.handler.sendMessage(message);
	}
}
