/*
 * Shows the result of a password change on the handler's thread, hiding the loading view for every
 * message. Code 100 shows the error text and keeps the screen open for another try, while code 1
 * closes the screen.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.Message;

import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class ModifyPasswordHandler extends WeakHandler {
	final ModifyPassWordActivity activity;
	ModifyPasswordHandler(ModifyPassWordActivity x, Object object) {
		super(object);
		this.activity = x;


	}

	@Override
	public void processMessage(Message msg) {
		this.activity.hideLoading();
		switch (msg.what) {
		case 100:
			String errorMsg = (String) msg.obj;
			// 显示错误
			ToastUtils.showToast(this.activity, errorMsg);
			break;
		case 1:
			this.activity.finish();
			break;
		default:
			break;
		}
	}
}
