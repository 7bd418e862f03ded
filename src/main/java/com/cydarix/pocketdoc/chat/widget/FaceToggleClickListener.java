/*
 * Toggles faces on the face button: if the face panel shows, both panels close and the keyboard is
 * requested; otherwise the face panel opens after the keyboard hides.
 */
package com.cydarix.pocketdoc.chat.widget;

import android.view.View;

class FaceToggleClickListener implements View.OnClickListener{
	
	final ChatMessageInputBox box;
	
	FaceToggleClickListener(ChatMessageInputBox box) {
		this.box = box;
	}
	public void onClick(View v) {
		if(box.faceLayout.getVisibility()==View.VISIBLE) {
			box.hideMorePanels();
			ChatMessageInputBox.showKeyboard(box.context);
		}else{
			box.showFacePanel();
		}
	}
	
}
