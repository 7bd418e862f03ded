/*
 * PagerAdapter that serves a fixed array of views for a page count that may exceed the array. It
 * reuses view p % length for position p and returns the view itself as the page key.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class ViewArrayPagerAdapter<V extends View> extends PagerAdapter {

	private V[] mViews;
	private int count;

	public ViewArrayPagerAdapter(V[] views, int count) {
		this.mViews = views;
		this.count = count;
	}

	public V[] getViews() {
		return mViews;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(container);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so once every view is attached, the one about to be
		// reused is detached before it is added again.
		if (((ViewPager) container).getChildCount() == mViews.length) {
			((ViewPager) container).removeView(mViews[position % mViews.length]);
		}
		((ViewPager) container).addView(mViews[position % mViews.length], 0);

		return mViews[position % mViews.length];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
