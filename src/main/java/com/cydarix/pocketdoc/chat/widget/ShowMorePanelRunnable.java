/*
 * Run by the more button after its delay, it reaches the box through the toggle that posted it;
 * the face panel is hidden so only the more panel shows.
 */
package com.cydarix.pocketdoc.chat.widget;

import android.view.View;

class ShowMorePanelRunnable implements Runnable {
	
	final MoreToggleClickListener toggle;

	ShowMorePanelRunnable(MoreToggleClickListener toggle) {
		this.toggle = toggle;
	}

	@Override
    public void run() {
		toggle.box.moreTypeLayout.setVisibility(View.VISIBLE);
		toggle.box.faceLayout.setVisibility(View.GONE);
		toggle.box.bottomHideLayout.setVisibility(View.VISIBLE);
    }
}
