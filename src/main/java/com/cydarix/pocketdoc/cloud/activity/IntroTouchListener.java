package com.cydarix.pocketdoc.cloud.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * Shrinks and fades the header while the view scrolls and restores it on release at the top.
 * Returns false so the view still gets the touch.
 */
class IntroTouchListener implements View.OnTouchListener {

	final DoctorIntroductionActivity activity;
	
	IntroTouchListener(DoctorIntroductionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// pageIndex holds the raw Y at touch-down here; mode then holds the drag distance,
			// negative when moving up.
			activity.pageIndex = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			activity.mode = (int) event.getRawY() - activity.pageIndex;
			int scroll = v.getScrollY();
			Log.i("DoctorMainActivity", "滚动的距离“" + scroll);
			int padding = activity.headIcon.getHeight();
			// Scale falls with scroll: for a 200 px icon, scroll 0 gives 1.0 and scroll 50 gives
			// 0.5. An icon with no height yields NaN or infinity, so no animation runs.
			float ratio = (float) (padding - scroll * 2) / padding;
			// Ratios below 0.5 are skipped, so the header never drops under half size. Each
			// animation starts from blurScale, the last applied ratio.
			if (activity.mode <= 0 && ratio >= 0.5f) {
				ScaleAnimation animation = new ScaleAnimation(activity.blurScale, ratio,
											 activity.blurScale, ratio,
											 Animation.RELATIVE_TO_SELF, 0.5f, 
											 Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setInterpolator(new LinearInterpolator());
				animation.setRepeatCount(0);
				animation.setFillAfter(true);
				// Text alpha is half the scale, so it runs from 0.5 down to 0.25.
				AlphaAnimation alpha = new AlphaAnimation(activity.blurScale / 2, ratio / 2);
				AnimationSet set = new AnimationSet(false);
				set.setFillAfter(true);
				set.addAnimation(alpha);
				set.setDuration(100);
				AnimationSet set2 = new AnimationSet(false);
				set2.setFillAfter(true);
				set2.addAnimation(animation);
				set2.setDuration(100);
				
				activity.headIcon.startAnimation(set2);
				activity.nameView.startAnimation(set);
				activity.postTitleView.startAnimation(set);
				activity.blurScale = ratio;
			} else if (activity.mode >= 0 && scroll < padding && ratio >= 0.5f) {
				ScaleAnimation animation = new ScaleAnimation(activity.blurScale, ratio,
											 activity.blurScale, ratio,
											 Animation.RELATIVE_TO_SELF, 0.5f, 
											 Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setInterpolator(new LinearInterpolator());
				animation.setRepeatCount(0);
				animation.setFillAfter(true);
				AnimationSet set2 = new AnimationSet(false);
				set2.setFillAfter(true);
				set2.addAnimation(animation);
				set2.setDuration(100);
				activity.headIcon.startAnimation(set2);
				
				AlphaAnimation alpha = new AlphaAnimation(activity.blurScale / 2, ratio / 2);
				AnimationSet set = new AnimationSet(false);
				set.setFillAfter(true);
				set.addAnimation(alpha);
				set.setDuration(100);
				activity.nameView.startAnimation(set);
				activity.postTitleView.startAnimation(set);
				activity.blurScale = ratio;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (v.getScrollY() == 0) {
				ScaleAnimation animation = new ScaleAnimation(activity.blurScale, 1,
														 	  activity.blurScale, 1,
														 	  Animation.RELATIVE_TO_SELF, 0.5f, 
														 	  Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setInterpolator(new LinearInterpolator());
				animation.setRepeatCount(0);
				animation.setFillAfter(true);
				
				AnimationSet set2 = new AnimationSet(false);
				set2.setFillAfter(true);
				set2.addAnimation(animation);
				set2.setDuration(100);
				activity.headIcon.startAnimation(set2);
				
				// On release at the top, scale and alpha return to 1 and blurScale resets so the
				// next drag starts from full size.
				AlphaAnimation alpha = new AlphaAnimation(activity.blurScale / 2, 1);
				AnimationSet set = new AnimationSet(false);
				set.setFillAfter(true);
				set.addAnimation(alpha);
				set.setDuration(100);
				activity.nameView.startAnimation(set);
				activity.postTitleView.startAnimation(set);
				activity.blurScale = 1f;
			}
			break;
		}
		return false;
	}

}
