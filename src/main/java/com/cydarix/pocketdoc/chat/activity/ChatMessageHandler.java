/*
 * Applies the results that the chat tasks post, on the thread that built the handler together with
 * the activity. It dispatches on msg.what to toasts, a title update, list redraws and
 * ChatActivity's list methods, and it ignores anything that arrives once the activity is
 * finishing.
 */
package com.cydarix.pocketdoc.chat.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cydarix.pocketdoc.model.ChatMessage;
import com.cydarix.pocketdoc.model.ChatUserInfo;
import com.cydarix.pocketdoc.utilities.ToastUtils;

import java.util.List;

class ChatMessageHandler extends Handler {
    final ChatActivity activity;

    ChatMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.isFinishing()) {
            // These codes are shared with the tasks: 100 is error text, 1 is new messages
            // (LoadHistoryTask, LoadNewMessagesTask), 2 is a sent message (SendMessageTask), 3 is
            // history (LoadHistoryTask), 5 is the target user (LoadTargetUserTask), 7 is the call
            // notice (StartCallTask), and 8 and 9 are the upload outcome (UploadImageTask).
            // Changing a code means changing both sides.
            switch (msg.what) {
                // 请求失败
                case 100:
                    ToastUtils.showToast(activity, (String) msg.obj);
                    break;
                // 载入历史数据完成
                case 3:
                    activity.replaceMessages((List<ChatMessage>) msg.obj);
                    break;
                // 发送消息完成
                case 2:
                    activity.addSentMessage((ChatMessage) msg.obj);
                    break;
                // 收到消息
                case 1:
                    activity.appendReceivedMessages((List<ChatMessage>) msg.obj);
                    activity.chatInputBox.hideBottomPanel();
                    break;
                // 加载聊天对象完成
                case 5:
                    ChatUserInfo targetUser = (ChatUserInfo) msg.obj;
                    // When getChatUserInfo returned null, the title stays as it was.
                    if(targetUser != null){
                        activity.titleView.setText("  与" + targetUser.getRealName() + "聊天中...");
                    }
                    break;
                case 7:
                    ToastUtils.showToast(activity,
                            (String) msg.obj);
                    break;
                case 8:
                    // The refresh shows the record state UploadImageTask just changed.
                    Toast.makeText(activity,
                            msg.obj.toString(), Toast.LENGTH_LONG)
                            .show();
                    activity.messageAdapter.notifyDataSetChanged();
                    break;
                case 9:
                    // A successful upload needs only a redraw, because UploadImageTask has already
                    // updated the record's state.
                    activity.messageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }
}
