/*
 * Animator listener that acts only when an animation ends, invalidating the CircleAnimatorView it
 * was made with. Start, cancel and repeat do nothing.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.animation.Animator;

class CircleAnimatorListener implements Animator.AnimatorListener {
	final CircleAnimatorView view;

	CircleAnimatorListener(CircleAnimatorView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// 动画结束后按最终角度重绘
		view.invalidate();
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}
}
