/*
 * Provides the pause between loading-animation runs. After its countdown ends, it starts every dot
 * animator of the listener's view and advances the view's stage counter.
 */
package com.cydarix.pocketdoc.common.widget;

import android.os.CountDownTimer;

class LoadingRestartTimer extends CountDownTimer {
	final LoadingAnimListener listener;

	LoadingRestartTimer(LoadingAnimListener loadingAnimListener, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.listener = loadingAnimListener;
	}

	@Override
	public void onTick(long l) {
	}

	@Override
	public void onFinish() {
		for (int j = 0; j < this.listener.view.count; j++) {
			this.listener.view.animators[j].start();
		}
		// Stage is bumped after all animators have been started.
		++this.listener.view.stage;
	}
}
