/*
 * Loads the conversation for ChatActivity in two steps. First the history is posted as code 3, so
 * replaceMessages rebuilds the list. Then the unread messages are posted as code 1, so they are
 * appended, and their ids are reported through markMessagesReceived. Both steps use the
 * order-based ChatService calls when orderId is positive and the user-pair calls otherwise, and a
 * failure in either is posted as code 100 with the service's error text.
 */
package com.cydarix.pocketdoc.chat.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.ChatMessage;
import com.cydarix.pocketdoc.service.ChatService;
import com.cydarix.pocketdoc.service.SelfStartingTask;

import java.util.List;

class LoadHistoryTask extends SelfStartingTask {
    final ChatActivity activity;

    LoadHistoryTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Waits at most three times 500 ms, 1.5 s in all, for LoadTargetUserTask to set
        // targetUser, because the list methods discard results while it is null. After that it
        // continues either way.
        int i = 3;
        // 循环等待获取到聊天对象
        while (i > 0 && activity.targetUser == null) {
            i--;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        ChatService chatService = new ChatService();
        List<ChatMessage> hisList;
        if(activity.orderId > 0){
            hisList = chatService
                    .getOrderHistoryMessages(activity.orderId);
        } else {
            hisList = chatService
                    .getHistoryMessages(activity.currentUserId,
                            activity.targetUserId);
        }
        Message hisMsg = new Message();
        if (chatService.isFailed()) {
            hisMsg.what = 100;
            hisMsg.obj = chatService.getErrorMsg();
        } else {
            hisMsg.what = 3;
            hisMsg.obj = hisList;
        }
        activity.messageHandler.sendMessage(hisMsg);
        // This is fetched after the history has been posted. Both posts go to the same handler in
        // order, so the unread messages are appended after replaceMessages has cleared and
        // refilled the list.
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
            // Ids are reported only after a successful fetch that returned at least one message,
            // so an empty or failed fetch makes no marking call.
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
