/*
 * Swaps the more button and the send button on every change of the message text.
 */
package com.cydarix.pocketdoc.chat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher{
	
	final ChatMessageInputBox box;
	
	InputTextWatcher(ChatMessageInputBox box){
		this.box = box;
	}
	@Override
    public void afterTextChanged(Editable arg0) {
    }

	@Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

	@Override
    public void onTextChanged(CharSequence text, int arg1, int arg2, int arg3) {
		// Text that is empty after trimming counts as none: "  " shows the more button and hides
		// send, while " a " hides more and shows an enabled send button.
		if(text!=null && !"".equals(text.toString().trim())){
			box.moreTypeButton.setVisibility(View.GONE);
			box.sendButton.setEnabled(true);
			box.sendButton.setVisibility(View.VISIBLE);
		}else{
			box.moreTypeButton.setVisibility(View.VISIBLE);
			if(box.moreTypeButton.getVisibility() == View.VISIBLE)
				box.sendButton.setVisibility(View.GONE);
		}	
    }

}
