/*
 * On each touch-down, hides the keyboard and opens the post title dialog. Returning false lets the
 * view still handle the touch normally.
 */
package com.cydarix.pocketdoc.login.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 选择职位
 */
class ApplyDoctorTouchListener implements View.OnTouchListener {
	final ApplyDoctorActivity activity;
	ApplyDoctorTouchListener(ApplyDoctorActivity x) {
		this.activity = x;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.hideKeyboard();
			activity.showPostTitleDialog();
		}
		return false;
	}
}
