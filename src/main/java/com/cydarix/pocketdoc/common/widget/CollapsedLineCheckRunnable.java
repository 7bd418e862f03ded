/*
 * Meant to run as a Runnable. If the full-text view has more lines than collapsedLines, moreIcon
 * is shown; otherwise it is set to GONE.
 */
package com.cydarix.pocketdoc.common.widget;

import android.view.View;

class CollapsedLineCheckRunnable implements Runnable {

	final ExpandableTextView expandableView;

	CollapsedLineCheckRunnable(ExpandableTextView expandableView) {
		this.expandableView = expandableView;
	}

	@Override
	public void run() {
		if (expandableView.fullContentView.getLineCount() > expandableView.collapsedLines) {
			expandableView.moreIcon.setVisibility(View.VISIBLE);
		} else {
			expandableView.moreIcon.setVisibility(View.GONE);
		}
	}

}
