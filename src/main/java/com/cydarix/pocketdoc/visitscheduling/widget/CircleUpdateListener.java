/*
 * Per-frame callback for CircleAnimatorView that pins the arc start at 270 degrees (the top),
 * takes the animator's int as the sweep, and invalidates the view so it redraws.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.animation.ValueAnimator;

class CircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final CircleAnimatorView view;

	CircleUpdateListener(CircleAnimatorView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		view.startAngle = 270;
		view.sweepAngle = (Integer) animation.getAnimatedValue();
		view.invalidate();
	}
}
