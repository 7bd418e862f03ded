package com.cydarix.pocketdoc.chat.widget;

import android.view.View;
import android.widget.AdapterView;

class FunctionItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChatMessageInputBox box;
	
	FunctionItemClickListener(ChatMessageInputBox box) {
		this.box = box;
	}
	@Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
		if(box.chatEventListener!=null){
			// The index restarts at 0 on each page, because each grid holds only its own page of
			// eight.
			box.chatEventListener.onFunctionItemClick(index);
		}
    }
}
