package com.cydarix.pocketdoc.login.activity;

import android.os.CountDownTimer;

/**
 * ResendCodeTimer.java
 */
class ResendCodeTimer extends CountDownTimer {

	final RetrievePasswordActivity activity;

	/**
	 * millisInFuture is handed straight to CountDownTimer, which reads it as the total length in
	 * milliseconds.
	 */
	ResendCodeTimer(RetrievePasswordActivity host, long millisInFuture, long interval) {
		super(millisInFuture, interval);

		this.activity = host;
	}

	@Override
	public void onFinish() {
		// 时间到结束重新获取
		activity.validationButton.setEnabled(true);
		activity.validationButton.setText("重发验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// 每隔countDownInterval触发一次
		activity.validationButton.setEnabled(false);
		// Shows whole seconds left, rounded down: 59500 ms shows 59.
		activity.validationButton.setText(millisUntilFinished / 1000 + "秒后重发");
	}
}
