/*
 * Run by showFacePanel after the keyboard hide request; it hides the more panel, then shows the
 * face panel and the shared bottom area.
 */
package com.cydarix.pocketdoc.chat.widget;

import android.view.View;

class ShowFacePanelRunnable implements Runnable {
	final ChatMessageInputBox box;
	
	ShowFacePanelRunnable(ChatMessageInputBox box) {
		this.box = box;
	}
	@Override
    public void run() {
		box.moreTypeLayout.setVisibility(View.GONE);
		box.faceLayout.setVisibility(View.VISIBLE);
		box.bottomHideLayout.setVisibility(View.VISIBLE);
    }
}
