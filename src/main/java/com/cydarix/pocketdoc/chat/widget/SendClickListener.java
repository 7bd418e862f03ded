/*
 * Sends the typed text to the chat listener and then clears the field.
 */
package com.cydarix.pocketdoc.chat.widget;

import android.view.View;

class SendClickListener implements View.OnClickListener{
	
	final ChatMessageInputBox box;
	
	SendClickListener(ChatMessageInputBox box) {
		this.box = box;
	}
	public void onClick(View v){
		if(box.chatEventListener != null){
			// Blank text after trimming is not sent, but the text that is sent keeps its spaces.
			if(!"".equals(box.messageEditText.getText().toString().trim())){
				String message = box.messageEditText.getText().toString();
				box.chatEventListener.onSendMessage(message);
				// Clearing the field fires InputTextWatcher, which brings back the more button.
				box.messageEditText.setText("");
			}
		}
	}
	
}
