/*
 * Counts the resend wait on the sign-up screen. Each tick keeps the code button disabled and shows
 * the whole seconds left, and onFinish re-enables the button with resend text.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.CountDownTimer;

/**
 * 计时器
 *
 */
class RegisteredCountDownTimer extends CountDownTimer {
	final RegisteredActivity activity;
	RegisteredCountDownTimer(RegisteredActivity x,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = x;
	}

	@Override
	public void onFinish() {
		this.activity.validationButton.setEnabled(true);
		this.activity.validationButton.setText("重发验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		this.activity.validationButton.setEnabled(false);
		// Integer division drops the fraction; for example, 45500 ms left shows 45.
		this.activity.validationButton.setText(millisUntilFinished / 1000L
				+ "秒后重发");
	}
}
