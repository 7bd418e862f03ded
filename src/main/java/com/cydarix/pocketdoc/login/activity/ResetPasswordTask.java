/*
 * Background task that asks ShortMessageService to send a reset-password code to the activity's
 * phone number, then posts what 1 when it is sent, or what 100 with the error text on failure, to
 * the activity's handler.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.MessageTemplate;
import com.cydarix.pocketdoc.service.ShortMessageService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

/**
 * ResetPasswordTask.java
 */
class ResetPasswordTask implements TaskExecutor.Task {
	final RetrievePasswordActivity activity;

	ResetPasswordTask(RetrievePasswordActivity host) {
		this.activity = host;
	}

	@Override
	public void run() {
		ShortMessageService smsService = new ShortMessageService();
		boolean failed = smsService.sendIdentifyingCode(activity.phone,
				MessageTemplate.ResetPassword);
		ToastUtils.logRequest("validationrequest");
		Message msg = new Message();
		if (failed) {
			msg.what = 100; // error
			// arg1 of 1 makes RetrievePasswordHandler re-enable the validation button;
			// RegisterTask's failure leaves arg1 at 0.
			msg.arg1 = 1;
			msg.obj = smsService.getErrorMsg();
		} else {
			msg.what = 1; // code sent
			msg.obj = smsService.getErrorMsg();
		}
		// send the message
		activity.handler.sendMessage(msg);
	}
}
