/*
 * Makes a fling on the indexable list reveal its fast-scroll bar, if it has one. The default fling
 * handling still runs, and its return value is passed back.
 */
package com.cydarix.pocketdoc.common.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

	final IndexableListView listView;

	FlingGestureListener(IndexableListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onFling(
			final MotionEvent e1, final
	MotionEvent e2, final float velocityX, final float velocityY) {

		// Each fling calls show, so a bar that is already fading restarts its hold.
		if (this.listView.fastScroller != null) {
			this.listView.fastScroller.show();
		}
		return super.onFling(e1, e2, velocityX, velocityY);
	}
}
