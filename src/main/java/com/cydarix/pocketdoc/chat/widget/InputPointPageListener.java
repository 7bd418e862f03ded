/*
 * Keeps the more panel's page dots in step with its pager. When a page is selected, the dot with
 * the same index gets point_selected and every other dot point_normal.
 */
package com.cydarix.pocketdoc.chat.widget;

import android.support.v4.view.ViewPager;

import com.cydarix.pocketdoc.android.R;

class InputPointPageListener implements ViewPager.OnPageChangeListener {

	final ChatMessageInputBox box;
	
	InputPointPageListener(ChatMessageInputBox box) {
		this.box = box;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Relies on setFunctionData building pointViews in page order, one dot per grid page.
		for (int i = 0; i < box.pointViews.size(); i++) {
			if (arg0 == i) {
				box.pointViews.get(i).setBackgroundResource(R.drawable.point_selected);
			} else {
				box.pointViews.get(i).setBackgroundResource(R.drawable.point_normal);
			}
		}
	}

}
