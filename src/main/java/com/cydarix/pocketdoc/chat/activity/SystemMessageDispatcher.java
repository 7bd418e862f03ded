/*
 * Listens to socket system messages for ChatActivity and reloads the unread messages only on
 * RecvChatMsg. Every other command is ignored.
 */
package com.cydarix.pocketdoc.chat.activity;

import com.cydarix.pocketdoc.connection.MessageListener;
import com.cydarix.pocketdoc.enums.SystemCmdType;
import com.cydarix.pocketdoc.model.SystemMessage;

class SystemMessageDispatcher implements MessageListener {
    final ChatActivity activity;

    SystemMessageDispatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(SystemMessage message) {
        if(message.getCmd() == SystemCmdType.RecvChatMsg){
            activity.loadNewMessages();
        }
    }
}
