package com.cydarix.pocketdoc.chat.activity;

import android.os.Message;

import com.cydarix.pocketdoc.connection.StatusListener;
import com.cydarix.pocketdoc.enums.ChatMessageType;
import com.cydarix.pocketdoc.enums.PictureType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ArticleRecord;
import com.cydarix.pocketdoc.model.ChatMessage;
import com.cydarix.pocketdoc.service.ChatService;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.service.SelfStartingTask;
import com.cydarix.pocketdoc.utilities.ImageUtils;

import java.util.Date;

/**
 * Uploads a picture, sends a chat message that points at it, and marks the list record that was last
 * when the task was created with the outcome.
 */
class UploadImageTask extends SelfStartingTask {
    final ChatActivity activity;

    /** 图片地址 */
    private final String imagePath;

    /** The record of this picture, the last list entry when the task was created. */
    private final ArticleRecord record;

    UploadImageTask(ChatActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.record = activity.messageAdapter
                .getMessages().get(activity.messageAdapter.getCount() - 1);
    }

    @Override
    public void execute() {
        byte[] data = ImageUtils.readFileBytes(imagePath);
        StatusListener listener = new UploadProgressReporter(this);
        PictureService pictureService = new PictureService();
        Long pictureId = pictureService
                .uploadPicture(IUEApplication.userId, PictureType.ChatMessagePicture, data, listener);
        // Reset before the result is checked, so it is 0 after both success and failure.
        activity.uploadProgress = 0;
        // A picture id of 0 or less means the upload failed, and no chat message is sent.
        if (pictureId > 0) {
            ChatMessage csm = new ChatMessage();
            // The content is the picture id as text, for example 42 becomes "42".
            csm.setMessageContent(pictureId.toString());
            csm.setPictureId(pictureId);
            csm.setMessageType(ChatMessageType.Picture);
            csm.setReceiveUserId(activity.targetUserId);
            csm.setSendUserId(activity.currentUserId);
            csm.setSendTime(new Date());
            csm.setOrderId(activity.orderId);
            ChatService chatService = new ChatService();
            // Whatever the send result, the record captured when the task was created is first set
            // to count 1, even if other messages were appended meanwhile.
            Long messageId = chatService.sendMessage(csm);
            record.setCount(1);
            // A message id of 0 or less overrides this with count 2 and disables the record. Code
            // 8 then toasts and refreshes.
            if (messageId <= 0) {
                record.setCount(2);
                record.setEnabled(false);
                Message msg = new Message();
                msg.what = 8;
                msg.obj = "发送图片失败，请重试！";
                activity.messageHandler.sendMessage(msg);
            } else {
                // Code 9 only refreshes the list so the new count shows.
                Message msg = new Message();
                msg.what = 9;
                msg.obj = null;
                activity.messageHandler.sendMessage(msg);
            }
        } else {
            record.setCount(2);
            record.setEnabled(false);
            // An upload failure marks the record the same way as a send failure.
            Message msg = new Message();
            msg.what = 8;
            msg.obj = "发送图片失败，请重试！";
            activity.messageHandler.sendMessage(msg);
        }
    }
}
