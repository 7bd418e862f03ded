/*
 * Sets moreIcon's visibility from the short-text view's line count, gated by a flag fixed at
 * construction.
 */
package com.cydarix.pocketdoc.common.widget;

import android.view.View;

class ExpandVisibilityRunnable implements Runnable {

	final ExpandableTextView expandableView;
	private final boolean expandEnabled;

	ExpandVisibilityRunnable(ExpandableTextView expandableView, boolean expandEnabled) {
		this.expandableView = expandableView;
		this.expandEnabled = expandEnabled;
	}

	@Override
	public void run() {
		// Both conditions must hold. With expandEnabled false, the icon is GONE however many lines
		// the text has.
		if (expandableView.shortContentView.getLineCount() > expandableView.collapsedLines
				&& expandEnabled) {
			expandableView.moreIcon.setVisibility(View.VISIBLE);
		} else {
			expandableView.moreIcon.setVisibility(View.GONE);
		}
	}

}
