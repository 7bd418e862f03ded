/*
 * Sends a password change for IUEApplication.userId, with the old and new passwords, in the
 * background and posts the outcome to the activity's handler.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.LoginService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

/**
 * 修改密码
 */
class ModifyPasswordTask implements TaskExecutor.Task {

	final ModifyPassWordActivity activity;
	ModifyPasswordTask(ModifyPassWordActivity x,String lastPassword, String newPassword) {
		this.activity = x;
		this.lastPassword=lastPassword;
		this.newPassword=newPassword;

	}
	/**
	 * Both passwords are fixed at construction, so the task sends the values given when it was
	 * created.
	 */
	private final String lastPassword;
	private final String newPassword;

	@Override
	public void run() {
		LoginService loginService = new LoginService();
		boolean result = loginService.modifyPassword(
				IUEApplication.userId, lastPassword, newPassword);
		ToastUtils.logRequest("registerequest");
		Message message = new Message();
		// A true return from modifyPassword is posted as code 100 with the service's error text. A
		// false return is posted as code 1, which ModifyPasswordHandler treats as done and closes
		// the screen.
		if (result) {
			message.what = 100;
			message.obj = loginService.getErrorMsg();
		} else {
			message.what = 1;
			message.obj = result;
		}
		this.activity.handler.sendMessage(message);
	}
}
