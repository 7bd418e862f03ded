/*
 * Sends one ChatMessage through ChatService. On success it posts code 2 with that message, so
 * ChatActivity adds it to the list only after the server accepts it; on failure it posts code 100
 * with the error text.
 */
package com.cydarix.pocketdoc.chat.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.ChatMessage;
import com.cydarix.pocketdoc.service.ChatService;
import com.cydarix.pocketdoc.service.SelfStartingTask;

class SendMessageTask extends SelfStartingTask {
    final ChatActivity activity;
    /** 消息内容 */
    private final ChatMessage message;

    SendMessageTask(ChatActivity activity,
                            ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void execute() {
        ChatService chatService = new ChatService();
        Long messageId = chatService.sendMessage(message);
        Message msg = new Message();
        // A returned id of zero or less counts as failure, and any positive id counts as success.
        if (messageId <= 0) {
            msg.what = 100;
            msg.obj = "发送失败!" + chatService.getErrorMsg();
        } else {
            msg.what = 2;
            msg.obj = message;
        }
        activity.messageHandler.sendMessage(msg);
    }
}
