/*
 * Shows moreIcon when the short-text view has more lines than collapsedLines, and otherwise sets
 * it to GONE.
 */
package com.cydarix.pocketdoc.common.widget;

import android.view.View;

class ExpandedLineCheckRunnable implements Runnable {
	final ExpandableTextView expandableView;

	ExpandedLineCheckRunnable(ExpandableTextView view) {
		this.expandableView = view;
	}

	@Override
	public void run() {
		if (expandableView.shortContentView.getLineCount() > expandableView.collapsedLines)
			expandableView.moreIcon.setVisibility(View.VISIBLE);
		else
			expandableView.moreIcon.setVisibility(View.GONE);
	}
}
