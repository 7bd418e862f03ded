package com.cydarix.pocketdoc.chat.widget;

import android.view.View;
import android.widget.AdapterView;

class FunctionItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChatMessageInputBox box;
	final int firstIndex;
	
	FunctionItemClickListener(ChatMessageInputBox box, int firstIndex) {
		this.box = box;
		this.firstIndex = firstIndex;
	}
	@Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
		if(box.chatEventListener!=null){
			// Each grid holds only its own page of eight, so its first item's index in the whole
			// list is added to the position.
			box.chatEventListener.onFunctionItemClick(firstIndex + index);
		}
    }
}
