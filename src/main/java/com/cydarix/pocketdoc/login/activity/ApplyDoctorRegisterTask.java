/*
 * Runs the doctor registration request in the background and reports to the activity's
 * resultCallback. It posts code 100 with the service's error text when isFailed is true, and code
 * 1 otherwise.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.Message;

import com.cydarix.pocketdoc.service.LoginService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class ApplyDoctorRegisterTask implements TaskExecutor.Task {
	final ApplyDoctorActivity activity;
	ApplyDoctorRegisterTask(ApplyDoctorActivity x) {
		this.activity = x;
	}

	@Override
	public void run() {
		LoginService loginService = new LoginService();
		// Success is decided by isFailed, not by this return value, which only rides along as
		// msg.obj.
		boolean failed = loginService.registerDoctor(this.activity.registerInfo);
		ToastUtils.logRequest("registerequest");
		Message message = new Message();
		if (loginService.isFailed()) {
			message.what = 100;
			message.obj = loginService.getErrorMsg();
		} else {
			message.what = 1;
			message.obj = failed;
		}
		this.activity.resultCallback.sendMessage(message);
	}
}
