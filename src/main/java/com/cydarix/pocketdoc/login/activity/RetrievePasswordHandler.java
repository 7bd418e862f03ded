/*
 * Main-thread handler for RetrievePasswordActivity. Every message first hides the loading view.
 * Then what 1 starts the code countdown, what 2 with a non-null obj logs the event and closes the
 * activity, and what 100 shows obj as a String toast.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.Message;

import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

/**
 * RetrievePasswordHandler.java
 */
class RetrievePasswordHandler extends WeakHandler {

	final RetrievePasswordActivity activity;

	RetrievePasswordHandler(RetrievePasswordActivity host, Object strong) {
		super(strong);

		this.activity = host;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.hideLoading();
		switch (msg.what) {
		case 1: // 验证码已发送
			activity.startCountdown();
			break;

		case 2: // 成功
			if (msg.obj != null) {
				ToastUtils.logEvent("register");
				activity.finish();
			}			
			
			break;
		case 100: // 错误
			// A new Message has arg1 0, so only a sender that sets 1 gets the button re-enabled.
			if (msg.arg1 == 1) {
				activity.validationButton.setEnabled(true);
			}
			String msgStr = (String) msg.obj;
			ToastUtils.showToast(activity, msgStr);
			break;
		}
	}

}
