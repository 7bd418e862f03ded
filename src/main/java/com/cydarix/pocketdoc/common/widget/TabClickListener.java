/*
 * Switches the strip's pager to the tab index fixed when this listener was created.
 */
package com.cydarix.pocketdoc.common.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final PagerSlidingTabStrip strip;
	private final int position;

	TabClickListener(final PagerSlidingTabStrip strip, int position) {
		this.strip = strip;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		this.strip.pager.setCurrentItem(this.position);
	}
}
