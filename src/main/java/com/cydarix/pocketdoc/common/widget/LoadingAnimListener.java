/*
 * Restarts the loading dots after each run. When an animation ends, it starts a 500 ms timer whose
 * finish restarts all of the view's animators. The start, cancel and repeat callbacks do nothing.
 */
package com.cydarix.pocketdoc.common.widget;

import android.animation.Animator;

class LoadingAnimListener implements Animator.AnimatorListener {

	final IueLoadingAnimView view;

	LoadingAnimListener(IueLoadingAnimView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		//下一步操作之间的间隔
		new LoadingRestartTimer(this, 500, 500).start();
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}
}
