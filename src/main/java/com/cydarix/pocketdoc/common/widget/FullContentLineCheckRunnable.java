/*
 * Sets moreIcon to visible when the full-text view has more lines than collapsedLines, and to GONE
 * otherwise.
 */
package com.cydarix.pocketdoc.common.widget;

import android.view.View;

class FullContentLineCheckRunnable implements Runnable {
	final ExpandableTextView expandableView;

	FullContentLineCheckRunnable(ExpandableTextView view) {
		this.expandableView = view;
	}

	@Override
	public void run() {
		if (expandableView.fullContentView.getLineCount() > expandableView.collapsedLines)
			expandableView.moreIcon.setVisibility(View.VISIBLE);
		else
			expandableView.moreIcon.setVisibility(View.GONE);
	}
}
