/*
 * Moves one loading dot per animation frame. The animated integer is treated as an angle in
 * degrees, and its sine scales defaultDistance into the dot's rise above centerY before the view
 * is redrawn.
 */
package com.cydarix.pocketdoc.common.widget;

import android.animation.ValueAnimator;

class LoadingAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final IueLoadingAnimView view;
	private final int index;

	LoadingAnimUpdateListener(IueLoadingAnimView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Frames are ignored until the view sets initialized, so dots and centerY are not read
        // before they are set up.
        if (this.view.initialized) {
            // degrees to radians
            double rad = ((Integer) valueAnimator.getAnimatedValue()) / 57.29577951308232;
            // offsetY holds a vertical offset: 90° gives the full defaultDistance, 0° and 180° give
            // none.
            this.view.dots[this.index].offsetY = Math.sin(rad) * this.view.defaultDistance;
            // Screen y grows downward, so subtracting the offset lifts the dot. For example, 30°
            // gives sin = 0.5 and raises the dot by half of defaultDistance.
            this.view.dots[this.index].y = this.view.centerY - this.view.dots[this.index].offsetY;
            this.view.invalidate();
        }
	}
 }
