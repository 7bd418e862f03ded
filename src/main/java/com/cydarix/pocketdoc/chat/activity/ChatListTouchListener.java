/*
 * Closes the chat input box's bottom panel whenever the message list is touched, and returns false
 * so the list still handles the touch itself.
 */
package com.cydarix.pocketdoc.chat.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatListTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    ChatListTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.chatInputBox.hideBottomPanel();
        // false，不消耗触摸事件，传递到list的itemOnTouch事件
        return false;
    }
}
