/*
 * Shrinks and fades the doctor header as the view scrolls up, and restores it when released at the
 * top. Touch-down records the raw Y in activity.touchDownY. Each move then derives dragDistance,
 * plus a scale ratio from the view's scroll offset and the head icon height. It animates
 * headIcon's scale and the alpha of nameView and postTitleView from the stored headerScale to that
 * ratio. The listener returns false, so the view still gets every event and does its own
 * scrolling.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

class IntroTouchListener implements View.OnTouchListener {

	final DoctorIntroductionActivity activity;
	
	IntroTouchListener(DoctorIntroductionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// touchDownY holds the raw Y at touch-down here; dragDistance then holds the drag
			// distance, negative when moving up.
			activity.touchDownY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			activity.dragDistance = (int) event.getRawY() - activity.touchDownY;
			int scroll = v.getScrollY();
			Log.i("DoctorMainActivity", "滚动的距离“" + scroll);
			int iconHeight = activity.headIcon.getHeight();
			// Ratio drops twice as fast as scroll grows relative to the icon height: with a 200 px
			// icon, scroll 0 gives 1.0, scroll 50 gives 0.5, and scroll 60 gives 0.4, which the
			// checks below reject.
			float ratio = (float) (iconHeight - scroll * 2) / iconHeight;
			// Ratios below 0.5 are skipped, so the header never drops under half size. Each
			// animation starts from headerScale, the last applied ratio.
			if (activity.dragDistance <= 0 && ratio >= 0.5f) {
				// The pivot at 0.5, 0.5 relative to self makes the icon shrink toward its centre.
				ScaleAnimation animation = new ScaleAnimation(activity.headerScale, ratio,
											 activity.headerScale, ratio,
											 Animation.RELATIVE_TO_SELF, 0.5f, 
											 Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setInterpolator(new LinearInterpolator());
				animation.setRepeatCount(0);
				// fillAfter keeps the final scale after the 100 ms run, so the icon holds its size
				// between move events instead of snapping back.
				animation.setFillAfter(true);
				// Alpha runs at half the scale value, e.g. ratio 0.8 gives alpha 0.4.
				AlphaAnimation alpha = new AlphaAnimation(activity.headerScale / 2, ratio / 2);
				AnimationSet alphaSet = new AnimationSet(false);
				alphaSet.setFillAfter(true);
				alphaSet.addAnimation(alpha);
				alphaSet.setDuration(100);
				AnimationSet scaleSet = new AnimationSet(false);
				scaleSet.setFillAfter(true);
				scaleSet.addAnimation(animation);
				scaleSet.setDuration(100);
				
				activity.headIcon.startAnimation(scaleSet);
				// The same AnimationSet is started on both text views, so they fade in step.
				activity.nameView.startAnimation(alphaSet);
				activity.postTitleView.startAnimation(alphaSet);
				// Storing the ratio makes it the start value of the next move's animations, so
				// successive moves chain without a jump.
				activity.headerScale = ratio;
			} else if (activity.dragDistance >= 0 && scroll < iconHeight && ratio >= 0.5f) {
				// Downward-drag branch, entered only while scroll is below the icon height; a
				// dragDistance of exactly 0 is already taken by the branch above.
				ScaleAnimation animation = new ScaleAnimation(activity.headerScale, ratio,
											 activity.headerScale, ratio,
											 Animation.RELATIVE_TO_SELF, 0.5f, 
											 Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setInterpolator(new LinearInterpolator());
				animation.setRepeatCount(0);
				animation.setFillAfter(true);
				AnimationSet scaleSet = new AnimationSet(false);
				scaleSet.setFillAfter(true);
				scaleSet.addAnimation(animation);
				scaleSet.setDuration(100);
				activity.headIcon.startAnimation(scaleSet);
				
				AlphaAnimation alpha = new AlphaAnimation(activity.headerScale / 2, ratio / 2);
				AnimationSet alphaSet = new AnimationSet(false);
				alphaSet.setFillAfter(true);
				alphaSet.addAnimation(alpha);
				alphaSet.setDuration(100);
				activity.nameView.startAnimation(alphaSet);
				activity.postTitleView.startAnimation(alphaSet);
				activity.headerScale = ratio;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Releasing mid-scroll skips this, keeping the reduced header and its headerScale.
			if (v.getScrollY() == 0) {
				ScaleAnimation animation = new ScaleAnimation(activity.headerScale, 1,
														 	  activity.headerScale, 1,
														 	  Animation.RELATIVE_TO_SELF, 0.5f, 
														 	  Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setInterpolator(new LinearInterpolator());
				animation.setRepeatCount(0);
				animation.setFillAfter(true);
				
				AnimationSet scaleSet = new AnimationSet(false);
				scaleSet.setFillAfter(true);
				scaleSet.addAnimation(animation);
				scaleSet.setDuration(100);
				activity.headIcon.startAnimation(scaleSet);
				
				// On release at the top, scale and alpha return to 1 and headerScale resets so the
				// next drag starts from full size.
				AlphaAnimation alpha = new AlphaAnimation(activity.headerScale / 2, 1);
				AnimationSet alphaSet = new AnimationSet(false);
				alphaSet.setFillAfter(true);
				alphaSet.addAnimation(alpha);
				alphaSet.setDuration(100);
				activity.nameView.startAnimation(alphaSet);
				activity.postTitleView.startAnimation(alphaSet);
				activity.headerScale = 1f;
			}
			break;
		}
		return false;
	}

}
