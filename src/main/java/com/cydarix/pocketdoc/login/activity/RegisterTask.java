/*
 * Background task that sends the phone number, validation code and new password held by
 * RetrievePasswordActivity to LoginService.resetPassword, then posts what 100 with the error text
 * on failure or what 2 otherwise to the activity's handler.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.Message;

import com.cydarix.pocketdoc.service.LoginService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

/**
 * RegisterTask.java
 */
class RegisterTask implements TaskExecutor.Task {

	final RetrievePasswordActivity activity;

	RegisterTask(RetrievePasswordActivity host) {
		this.activity = host;
	}

	@Override
	public void run() {
		LoginService loginService = new LoginService();
		boolean failed = loginService.resetPassword(activity.phone,
				activity.validationCode, activity.newPassword);
		ToastUtils.logRequest("registerequest");
		Message msg = new Message();
		if (failed) {
			msg.what = 100; // error
			msg.obj = loginService.getErrorMsg();
		} else {
			msg.what = 2; // finish
			// On success obj is a boxed false, which is non-null and so passes the handler's null
			// check.
			msg.obj = failed;
		}
		// send the message
		activity.handler.sendMessage(msg);
	}

}
