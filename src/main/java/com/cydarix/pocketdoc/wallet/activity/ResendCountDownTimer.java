/*
 * Counts down the resend delay on ForgetPayPasswordActivity's code button, keeping the button
 * disabled until the timer ends.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {

    final ForgetPayPasswordActivity activity;

    ResendCountDownTimer(ForgetPayPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.validationButton.setEnabled(true);
        activity.validationButton.setText("重发验证码");
    }

    @Override
    public void onTick(long ms) {
        activity.validationButton.setEnabled(false);
        // Integer division drops the fraction, e.g. 59500 ms shows as 59 seconds before resend.
        activity.validationButton.setText(ms / 1000 + "秒后重发");
    }

}
