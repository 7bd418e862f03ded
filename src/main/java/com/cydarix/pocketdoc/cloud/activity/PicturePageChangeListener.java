/*
 * Follows the picture pager by pointing the activity's currentView at the pictureViews entry for
 * each newly selected page; scroll callbacks are ignored.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps currentView on the page being shown.
 */
class PicturePageChangeListener implements ViewPager.OnPageChangeListener {
	final PictureActivity activity;

	PicturePageChangeListener(PictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Assumes pictureViews is indexed like the pager's pages, so the page position is used
		// directly as the list index.
		activity.currentView = activity.pictureViews.get(position);
	}
}
