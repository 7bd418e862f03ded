/*
 * Fetches the unread messages of the current conversation when SystemMessageDispatcher reports a
 * received chat message. It posts them as code 1, so ChatActivity appends them, and reports their
 * ids through markMessagesReceived. Order-based calls are used when orderId is positive, and a
 * failure is posted as code 100 with the error text.
 */
package com.cydarix.pocketdoc.chat.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.ChatMessage;
import com.cydarix.pocketdoc.service.ChatService;
import com.cydarix.pocketdoc.service.SelfStartingTask;

import java.util.List;

class LoadNewMessagesTask extends SelfStartingTask {
    final ChatActivity activity;

    LoadNewMessagesTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Uses the same wait as LoadHistoryTask, three tries of 500 ms, because
        // appendReceivedMessages discards messages while targetUser is null.
        int i = 3;
        // 循环等待获取到聊天对方
        while (i > 0 && activity.targetUser == null) {
            i--;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        ChatService chatService = new ChatService();
        List<ChatMessage> newList;
        if(activity.orderId > 0){
            newList = chatService
                    .getOrderMessages(activity.currentUserId, activity.orderId);
        } else {
            newList = chatService
                    .getSpecifiedUserMessages(activity.currentUserId,
                            activity.targetUserId);
        }
        Message newMsg = new Message();
        if (chatService.isFailed()) {
            newMsg.what = 100;
            newMsg.obj = chatService.getErrorMsg();
        } else {
            newMsg.what = 1;
            newMsg.obj = newList;
            // Only a successful, non-empty fetch sends ids back, so messages from a failed fetch
            // are not marked received.
            if(newList.size() > 0){
                Long[] chatMessageIds = new Long[newList.size()];
                int count = 0;
                for(ChatMessage message : newList){
                    chatMessageIds[count] = message.getMessageId();
                    count++;
                }
                chatService.markMessagesReceived(chatMessageIds);
            }
        }
        activity.messageHandler.sendMessage(newMsg);
    }
}
