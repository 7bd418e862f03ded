package com.cydarix.pocketdoc.login.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;

/**
 * 回车键提交登录
 */
class LoginKeyListener implements View.OnKeyListener {
	final LoginActivity activity;
	LoginKeyListener(LoginActivity x) {
		this.activity = x;
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// If the event is a key-up event on the "enter" button
		if ((keyCode == KeyEvent.KEYCODE_ENTER)
				&& (event.getAction() == KeyEvent.ACTION_UP)) {
			// Acts on key-up only, so one Enter press submits once. callOnClick needs API 15,
			// hence the lint suppression.
			this.activity.submitButton.callOnClick();
			return true;
		}
		return false;
	}
}
