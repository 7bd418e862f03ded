/*
 * Asks DoctorService to call the chat target, with the current user identified as a doctor. It
 * posts code 7 with a please-wait notice on success or code 100 on failure, and ChatMessageHandler
 * shows either one as a toast.
 */
package com.cydarix.pocketdoc.chat.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.UserType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.SelfStartingTask;

class StartCallTask extends SelfStartingTask {
    final ChatActivity activity;

    StartCallTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        DoctorService docService = new DoctorService();
        docService.callUser(activity.targetUserId, IUEApplication.userId, UserType.Doctor);
        Message msg = new Message();
        if (docService.isFailed()) {
            msg.what = 100;
            msg.obj = "通话失败";
        } else {
            msg.what = 7;
            msg.obj = "请等待一会儿，会有电话呼入";
        }
        activity.messageHandler.sendMessage(msg);
    }
}
