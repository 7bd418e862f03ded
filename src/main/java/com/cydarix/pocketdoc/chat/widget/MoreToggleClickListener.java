/*
 * Opens the more panel: the keyboard hide is requested first and ShowMorePanelRunnable runs 50 ms
 * later; pressing again does not close it.
 */
package com.cydarix.pocketdoc.chat.widget;

import android.view.View;

class MoreToggleClickListener implements View.OnClickListener {
	
	final ChatMessageInputBox box;
	
	MoreToggleClickListener(ChatMessageInputBox box) {
		this.box = box;
	}
	public void onClick(View view) {
		ChatMessageInputBox.hideKeyboard(box.context);
		box.postDelayed(new ShowMorePanelRunnable(this), 50);
	}
}
