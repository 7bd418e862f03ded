/*
 * Turns input-box events into activity actions. Function index 0 opens the image source dialog,
 * typed text becomes a Text ChatMessage from currentUserId to targetUserId for the current order
 * and goes to sendChatMessage, and a chosen default face inserts its text equivalent into the
 * input.
 */
package com.cydarix.pocketdoc.chat.activity;

import com.cydarix.pocketdoc.chat.widget.OnChatEventListener;
import com.cydarix.pocketdoc.enums.ChatMessageType;
import com.cydarix.pocketdoc.model.ChatMessage;

import java.util.Date;

class ChatInputEventHandler implements OnChatEventListener {
    final ChatActivity activity;

    ChatInputEventHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFunctionItemClick(int functionIndex) {
        switch (functionIndex) {
            case 0:
                activity.showImageSourceDialog();
                break;
            default:
                break;
        }

    }

    @Override
    public void onSendMessage(String messageText) {
        ChatMessage message = new ChatMessage();
        message.setMessageContent(messageText);
        message.setMessageType(ChatMessageType.Text);
        message.setReceiveUserId(activity.targetUserId);
        message.setSendUserId(activity.currentUserId);
        message.setSendTime(new Date());
        message.setOrderId(activity.orderId);
        activity.sendChatMessage(message);
    }

    @Override
    public void onFaceSelected(String faceAssetName) {
        if (faceAssetName.startsWith("default_face_")) {
            int faceIndex = Integer.parseInt(faceAssetName.replace(
                    "default_face_", ""));
            // Names are numbered from 1, so default_face_7 gives index 7 and inserts faceTexts[6].
            String faceText = activity.faceTexts[faceIndex - 1];
            activity.chatInputBox.insertFace(faceText);

        }

    }
}
