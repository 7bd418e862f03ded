/*
 * Hosts a one-to-one chat. On creation it reads the target user and order ids from the intent,
 * sets up the input box and message list, and starts background tasks that load the target user
 * and the history. Tasks report back by posting to messageHandler, and ChatMessageHandler then
 * calls addSentMessage, replaceMessages or appendReceivedMessages, each of which turns ChatMessage
 * objects into ArticleRecord rows in the adapter and scrolls to the end. Pictures come from the
 * document picker, gallery or camera through onActivityResult and are appended as a row before
 * UploadImageTask starts. The list methods need targetUser, which LoadTargetUserTask sets
 * asynchronously, so until then they show a toast and add nothing.
 */
package com.cydarix.pocketdoc.chat.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.chat.adapter.ChatMessageAdapter;
import com.cydarix.pocketdoc.chat.widget.ChatMessageInputBox;
import com.cydarix.pocketdoc.connection.SocketManager;
import com.cydarix.pocketdoc.enums.ChatMessageType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ArticleRecord;
import com.cydarix.pocketdoc.model.ChatMessage;
import com.cydarix.pocketdoc.model.ChatUserInfo;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.model.TitledDrawable;
import com.cydarix.pocketdoc.utilities.FileUtils;
import com.cydarix.pocketdoc.utilities.ImageUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天主界面
 *
 */
public class ChatActivity extends FragmentActivity {
    /** 当前用户Id */
    Long currentUserId = IUEApplication.userId;
    /** 当前用户配置 */
    private DoctorSetting currentUserSetting = IUEApplication.getDoctorSetting();
    /** 聊天对象Id */
    Long targetUserId = 3l;
    /** 订单Id */
    Long orderId = 0l;
    /** 默认表情文本 */
    String[] faceTexts;
    /** 自定义输入框 */
    ChatMessageInputBox chatInputBox;
    /** 消息ListView */
    private ListView messageListView;
    /** 聊天对象 */
    ChatUserInfo targetUser;
    /** 消息适配器 */
    ChatMessageAdapter messageAdapter;

    /** 标题 */
    TextView titleView;
    /** 导航右侧图标 */
    private ImageView rightImageView;
    /** 上传进度 */
    int uploadProgress = 0;
    /** 相机图片路径 */
    String cameraImagePath;
    /** 拍照 */
    final int requestCamera = 1;
    /** 相册 */
    private final int requestGallery = 0;
    /** 文档 */
    private final int requestDocument = 2;
    /** 是否使用document中picker */
    final boolean useDocumentPicker = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /** 消息处理Handler */
    Handler messageHandler = new ChatMessageHandler(this);

    /**
     * 显示图片来源对话框
     */
    final void showImageSourceDialog() {
        // The item order comes from R.array.array_image, and ImageSourceListener treats index 0 as
        // the album and index 1 as the camera, so the array has to keep that order.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setItems(R.array.array_image, new ImageSourceListener(this));
        builder.show();
    }

    /**
     * 聊天信息添加到消息列表
     *
     */
    void addSentMessage(ChatMessage sendMessage) {
        // All three checks run before the list is touched, so a sent message that reports back
        // before LoadTargetUserTask has set targetUser is dropped with a toast instead of being
        // added.
        if (targetUser == null){
            Toast.makeText(ChatActivity.this, "[send]无法获取对方用户信息!", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (currentUserSetting == null){
            Toast.makeText(ChatActivity.this, "[send]无法获取当前用户信息!", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (sendMessage == null){
            Toast.makeText(ChatActivity.this, "[send]消息出现异常!", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // Maps the message type to the record's data type: SpecifiedFace gives 2, Picture gives 1,
        // and anything else, such as Text, stays 0. replaceMessages and appendReceivedMessages use
        // the same mapping.
        Integer dataType = 0;
        if(sendMessage.getMessageType() == ChatMessageType.SpecifiedFace){
            dataType = 2;
        } else if(sendMessage.getMessageType() == ChatMessageType.Picture){
            dataType = 1;
        }
        // A sent message is always drawn from the current user to the target, with the first flag
        // after the content set to true, the same value replaceMessages uses for the user's own
        // messages.
        ArticleRecord newArticle = new ArticleRecord(dataType, 1,
                currentUserSetting.getRealName(), currentUserSetting.getPictureID(),
                targetUser.getRealName(), targetUser.getPictureID(), sendMessage.getMessageContent(), true, true, sendMessage.getSendTime());
        // This runs only after SendMessageTask has reported success with code 2, so a text message
        // appears in the list only once the server has accepted it. Its time is the moment
        // ChatInputEventHandler built the message.
        messageAdapter.getMessages().add(newArticle);
        // Notifying before setSelection makes the list pick up the new item count before it is
        // asked to move toward the end. All the list-updating methods use this order.
        messageAdapter.notifyDataSetChanged();
        messageListView.setSelection(messageListView.getBottom());
    }

    /**
     * 图片消息添加到消息列表并开始上传
     *
     * @param fileUri 图片路径
     * @param sendBitmap 图片
     */
    private void addPictureMessage(String fileUri, Bitmap sendBitmap) {
        // Added before the upload starts, because UploadImageTask takes the last list entry as the
        // record it marks when it finishes. The second argument is 0 here and 1 in every other
        // record.
        ArticleRecord newArticle = new ArticleRecord(1, 0,
                currentUserSetting.getRealName(), currentUserSetting.getPictureID(),
                targetUser.getRealName(), targetUser.getPictureID(), fileUri, true, true, new Date());
        messageAdapter.getMessages().add(newArticle);
        messageAdapter.notifyDataSetChanged();
        messageListView.setSelection(messageListView.getBottom());
        new UploadImageTask(this, fileUri);
    }

    /**
     * 载入的聊天信息替换消息列表
     *
     */
    void replaceMessages(List<ChatMessage> newMessages) {
        // Receives LoadHistoryTask's result through code 3. The list is cleared only when
        // newMessages is non-null, so a null result leaves the current rows in place and shows a
        // toast.
        if (targetUser == null){
            Toast.makeText(ChatActivity.this, "[recv]无法获取对方用户信息!", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (currentUserSetting == null){
            Toast.makeText(ChatActivity.this, "[recv]无法获取当前用户信息!", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if(newMessages != null){
            // Clearing before refilling stops a repeated history load from duplicating rows.
            messageAdapter.getMessages().clear();
            for (ChatMessage message : newMessages){
                Integer dataType = 0;
                if(message.getMessageType() == ChatMessageType.SpecifiedFace){
                    dataType = 2;
                } else if(message.getMessageType() == ChatMessageType.Picture){
                    dataType = 1;
                }
                ArticleRecord newArticle;
                // Compared with equals because both ids are Long objects. The sender's name and
                // picture go first, and the flag after the content is true only when the current
                // user sent the message.
                if(message.getSendUserId().equals(currentUserId)){
                    newArticle = new ArticleRecord(dataType, 1,
                            currentUserSetting.getRealName(), currentUserSetting.getPictureID(),
                            targetUser.getRealName(), targetUser.getPictureID(), message.getMessageContent(), true, true, message.getSendTime());
                } else {
                    newArticle = new ArticleRecord(dataType, 1,
                            targetUser.getRealName(), targetUser.getPictureID(),
                            currentUserSetting.getRealName(), currentUserSetting.getPictureID(), message.getMessageContent(), false, true, message.getSendTime());
                }
                messageAdapter.getMessages().add(newArticle);
            }
            messageAdapter.notifyDataSetChanged();
            messageListView.setSelection(messageListView.getBottom());
        } else {
            Toast.makeText(ChatActivity.this, "[recv]消息出现异常!", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Always returns true because it only starts SendMessageTask. The real outcome arrives later
     * through messageHandler, as code 2 (then addSentMessage) or code 100 (a toast).
     */
    Boolean sendChatMessage(ChatMessage sendMessage)
    {
        new SendMessageTask(this, sendMessage);
        return true;
    }
    /**
     * 打开相册/图片库
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void openDocumentPicker() {
        // ImageSourceListener calls this only when useDocumentPicker is true, which is why the
        // KITKAT-only ACTION_OPEN_DOCUMENT can be used here. The result comes back to
        // onActivityResult under requestDocument.
        String type = "image/*";
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        startActivityForResult(intent, requestDocument);
    }

    /**
     * socket接收的聊天信息添加到消息列表
     *
     */
    void appendReceivedMessages(List<ChatMessage> newMessages) {
        // Unlike replaceMessages, this keeps the existing rows and appends, and it treats every
        // incoming message as sent by the target user, with no check on the sender id.
        if (targetUser == null){
            Toast.makeText(ChatActivity.this, "[recv]无法获取对方用户信息!", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (currentUserSetting == null){
            Toast.makeText(ChatActivity.this, "[recv]无法获取当前用户信息!", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if(newMessages != null){
            for (ChatMessage message : newMessages){
                Integer dataType = 0;
                if(message.getMessageType() == ChatMessageType.SpecifiedFace){
                    dataType = 2;
                } else if(message.getMessageType() == ChatMessageType.Picture){
                    dataType = 1;
                }
                ArticleRecord newArticle = new ArticleRecord(dataType, 1,
                        targetUser.getRealName(), targetUser.getPictureID(),
                        currentUserSetting.getRealName(), currentUserSetting.getPictureID(), message.getMessageContent(), false, true, message.getSendTime());
                messageAdapter.getMessages().add(newArticle);
            }
            messageAdapter.notifyDataSetChanged();
            messageListView.setSelection(messageListView.getBottom());
        } else {
            Toast.makeText(ChatActivity.this, "[recv]消息出现异常!", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 打开相册
     */
    final void openGalleryPicker() {
        // Used below KITKAT. The result comes back under requestGallery, and onActivityResult
        // resolves the returned Uri to a file path through MediaStore.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, requestGallery);
    }

    /**
     * 初始化聊天输入框
     */
    @SuppressLint("ShowToast")
    private void initChatInputBox() {
        chatInputBox = (ChatMessageInputBox) findViewById(R.id.messageInputToolBox);
        // The listener turns send, face and function-button events into calls back into this
        // activity.
        chatInputBox.setOnChatEventListener(new ChatInputEventHandler(this));
        ArrayList<String> defaultFaceFileNames = new ArrayList<String>();
        // Builds the names default_face_1 to default_face_35. ChatInputEventHandler parses the
        // number back out and uses it minus one as an index into faceTexts, so
        // R.array.default_face_texts needs at least 35 entries.
        for(int i = 1; i <= 35; i++){
            defaultFaceFileNames.add("default_face_" + i);
        }
        Map<Integer,ArrayList<String>> defaultFaceData = new HashMap<Integer,ArrayList<String>>();
        // The map holds one face group, keyed by the first face's drawable id.
        defaultFaceData.put(R.drawable.default_face_1,defaultFaceFileNames);
        chatInputBox.setFaceData(defaultFaceData);
        List<TitledDrawable> functions = new ArrayList<TitledDrawable>();
        // This is the only function, so its index is 0, the index
        // ChatInputEventHandler.onFunctionItemClick maps to the image source dialog. Adding an
        // item ahead of it would change that index.
        functions.add(new TitledDrawable(this, "图片", R.drawable.gallery));
        chatInputBox.setFunctionData(functions);
    }

    /**
     * 初始化消息列表
     */
    private void initMessageList() {
        messageListView = (ListView) findViewById(R.id.messageListview);
        ArrayList<ArticleRecord> messageList = new ArrayList<ArticleRecord>();
        // The list starts empty. Rows appear only when messageHandler delivers history, new or
        // sent messages, or when a picture is added.
        messageAdapter = new ChatMessageAdapter(this, messageList);
        messageListView.setAdapter(messageAdapter);
        messageAdapter.notifyDataSetChanged();
        // A touch on the list closes the input box's bottom panel without consuming the touch.
        messageListView.setOnTouchListener(new ChatListTouchListener(this));
    }

    /**
     * 加载历史数据
     */
    private void loadHistory() {
        new LoadHistoryTask(this);
    }

    /**
     * 载入最新的未读数据
     */
    final void loadNewMessages() {
        // SystemMessageDispatcher calls this each time the socket reports RecvChatMsg, and every
        // call starts a new LoadNewMessagesTask.
        new LoadNewMessagesTask(this);
    }

    /**
     * 打电话
     */
    final void startCall() {
        // The task reports code 7 with a notice on success or code 100 on failure, and both are
        // shown as toasts.
        new StartCallTask(this);
    }

    /**
     * 加载发送用户
     */
    public void loadTargetUser(Long targetUserId) {
        // The id is stored before the task starts, so the send, history and call tasks use the new
        // id even while targetUser is still null.
        this.targetUserId = targetUserId;
        new LoadTargetUserTask(this, targetUserId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The outer switch lets only RESULT_OK through, so a cancelled picker or camera does
        // nothing.
        switch (resultCode) { // RESULT_OK = -1; RESULT_CANCELED = 0;
            case RESULT_OK:
                switch (requestCode) {
                    // 请求相册
                    case requestGallery:
                        // 获取返回的数据，这里是android系统自带的url
                        Uri uri = data.getData();
                        // 将Media.DATA是图片的路径保存在数组cols
                        String[] cols = { Media.DATA };
                        // 获取内容解析者
                        ContentResolver resolver = getContentResolver();
                        // 查询返回给cursor
                        // 类似：content://media/external/images/media
                        Cursor cursor = resolver.query(uri, cols, null, null, null);
                        // 将指针移到开头为0
                        int columnIndex = cursor.getColumnIndexOrThrow(Media.DATA);
                        // Only the first row is read, which is where the single Media.DATA path
                        // for the chosen image is.
                        cursor.moveToFirst();
                        String path = cursor.getString(columnIndex);// 最后根据索引值获取图片路径
                        Bitmap bm = ImageUtils.loadBitmap(path);
                        addPictureMessage(path, bm);
                        break;
                    // 请求拍照
                    case requestCamera:
                        // ImageSourceListener stored cameraImagePath and passed it as EXTRA_OUTPUT
                        // before starting the camera, so this branch loads the photo from that
                        // path and does not read data.
                        Bitmap bitmap = ImageUtils.loadBitmap(cameraImagePath);
                        addPictureMessage(cameraImagePath, bitmap);
                        break;
                    // 请求document
                    case requestDocument:
                        Uri uriDocument = data.getData();
                        // The document Uri is turned into a file path because the picture is
                        // loaded and uploaded by path.
                        String documentPath = FileUtils.getPathFromUri(this,
                                uriDocument);
                        Bitmap documentBitmap = ImageUtils
                                .loadBitmap(documentPath);
                        addPictureMessage(documentPath, documentBitmap);
                }
                break;
        }
    }

    @SuppressLint("UseSparseArrays")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        setContentView(R.layout.activity_chat);

        Intent intent = getIntent();
        // getLongExtra returns a primitive that is boxed here, and its default is 1, so a missing
        // extra still loads user 1. Only an explicit id of zero or less skips loading and leaves
        // targetUserId at its initial 3.
        Long targetUserIdFromPage = intent.getLongExtra("targetUserId", 1L);
        if(targetUserIdFromPage != null && targetUserIdFromPage > 0){
            loadTargetUser(targetUserIdFromPage);
        }
        // With 0, the default, the tasks use the user-pair history and message calls. A positive
        // id switches them to the order-based calls.
        orderId = intent.getLongExtra("orderId", 0L);
        faceTexts = this.getResources().getStringArray(R.array.default_face_texts);
        this.titleView = (TextView) findViewById(R.id.mLeftTxt);
        // These must run before loadHistory, because the handler callbacks for its results use the
        // messageAdapter and messageListView created here.
        initChatInputBox();
        initMessageList();
        loadHistory();
        // After this, a received-chat push from the socket triggers loadNewMessages on this
        // activity.
        SocketManager.addListener(new SystemMessageDispatcher(this));
        rightImageView = (ImageView) findViewById(R.id.mRightImg);
        rightImageView.setOnClickListener(new AttachButtonListener(this));
    }
}
