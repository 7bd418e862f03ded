/*
 * Forwards only page selections to WeekCalender. For each new position it calls
 * updateSlideDirection and then animatePage with that position, in that order.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.support.v4.view.ViewPager;

class WeekPageChangeListener implements ViewPager.OnPageChangeListener {
	final WeekCalender calendar;

	WeekPageChangeListener(WeekCalender calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// 位置变化，滑动结束
		calendar.updateSlideDirection(position);
		calendar.animatePage(position);
	}
}
