/*
 * Asks the short message service to send a UserRegister code to activity.phone in the background
 * and posts the result. On failure it sends code 100 with arg1 1 and the error text, and code 1
 * otherwise.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.MessageTemplate;
import com.cydarix.pocketdoc.service.ShortMessageService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

/**
 * 发送验证码
 *
 */
class RegisteredValidationTask implements TaskExecutor.Task {

	final RegisteredActivity activity;
	RegisteredValidationTask(RegisteredActivity x) {
		this.activity = x;
	}

	@Override
	public void run() {
		ShortMessageService shortMessageService = new ShortMessageService();
		// A true return means failure, so the branches below test failed rather than success.
		boolean failed = shortMessageService.sendIdentifyingCode(
				this.activity.phone, MessageTemplate.UserRegister);
		ToastUtils.logRequest("validationrequest");
		Message message = new Message();
		if (failed) {
			message.what = 100;
			message.arg1=1;
			message.obj = shortMessageService.getErrorMsg();
		} else {
			message.what = 1;
			// The error text rides along on success too, but RegisteredHandler ignores obj for
			// code 1.
			message.obj = shortMessageService.getErrorMsg();
		}
		this.activity.handler.sendMessage(message);
	}

}
