/*
 * ViewPager with its own touch handling turned off: it neither intercepts nor consumes touches.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Main-screen pager. Pages change only through the bottom tabs (setCurrentItem), never by swiping,
 * so touches go straight to the pages.
 */
public class CustomViewpage extends ViewPager {

	public CustomViewpage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Never intercepting leaves every gesture with the child page.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false also means touches that reach the pager itself are not consumed and go
		// back up to its parent.
		return false;
	}
}
