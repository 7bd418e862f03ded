/*
 * Closes the face and more panels when the text field is tapped, so they do not stay open beside
 * the keyboard.
 */
package com.cydarix.pocketdoc.chat.widget;

import android.view.View;

class InputEditClickListener implements View.OnClickListener {
	
	final ChatMessageInputBox box;
	
	InputEditClickListener(ChatMessageInputBox box) {
		this.box = box;
	}
	public void onClick(View view){
		box.hideMorePanels();
	}
	
}
