/*
 * Fetches the chat target's profile and stores it straight into ChatActivity.targetUser, which the
 * message-loading tasks poll for. It then posts the profile as code 5 so the handler puts the name
 * in the title.
 */
package com.cydarix.pocketdoc.chat.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.ChatUserInfo;
import com.cydarix.pocketdoc.service.ChatService;
import com.cydarix.pocketdoc.service.SelfStartingTask;

class LoadTargetUserTask extends SelfStartingTask {
    final ChatActivity activity;

    /** 患者Id */
    private final Long userId;

    LoadTargetUserTask(ChatActivity activity, Long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void execute() {
        ChatService chatService = new ChatService();
        ChatUserInfo targetUser = chatService.getChatUserInfo(userId);
        // Set before posting so the polling tasks see it without waiting for the handler.
        activity.targetUser = targetUser;
        Message msg = new Message();
        msg.what = 5;
        msg.obj = targetUser;
        activity.messageHandler.sendMessage(msg);
    }
}
