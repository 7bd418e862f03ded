/*
 * Serves the prebuilt function grids to the more panel's pager. Pages come from the box's
 * functionPages list, so setFunctionData fixes their number and order.
 */
package com.cydarix.pocketdoc.chat.widget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class FunctionPagerAdapter extends PagerAdapter {
	final ChatMessageInputBox box;
	FunctionPagerAdapter(ChatMessageInputBox box) {
		super();
		this.box = box;
	}
	/**
	 * The grid is removed from the pager but stays in functionPages, so instantiateItem can add it
	 * again when its page scrolls back.
	 */
	public void destroyItem(View container, int position, Object object) {
		System.out.println(container+"  "+position+"  "+object);
		((ViewPager) container).removeView(box.functionPages.get(position));
	}

	public int getCount() {
		return box.functionPages.size();
	}

	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	/**
	 * The same view is added to the pager and returned as the page key, which is why
	 * isViewFromObject can compare by identity.
	 */
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(box.functionPages.get(position));
		return box.functionPages.get(position);
	}

	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
