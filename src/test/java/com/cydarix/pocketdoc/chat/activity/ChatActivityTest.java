/*
 * Drives the doctor's chat screen end to end. Each test logs in as 13800000001, then feeds the app
 * a tapped push notification that names a patient and a message id. It collects the activities the
 * app starts, builds the ChatActivity among them, and checks that screen's adapter rows against
 * the server's JSON state. The texts, own and sent helpers read the rows and the stored messages,
 * and server state is only read while holding its lock. Every test uses its own patient id and
 * message id so one test's listening screen never sees another's traffic.
 */
package com.cydarix.pocketdoc.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.activity.PictureActivity;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.ArticleRecord;
import com.cydarix.pocketdoc.setting.activity.LauncherActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ChatMethods;

/**
 * Chats of doctor 13800000001 (101) with the patients of data.json, opened from a push notification. Chat screens of
 * earlier tests still listen for messages (the app never removes its listener), so each test talks to another patient.
 */
public class ChatActivityTest extends JobTest {

    @Test
    public void aTappedNotificationOpensTheChatWithItsHistoryAndMarksTheUnreadReceived() throws Exception {
        // Patient 301 and message 3 travel in the notification's command parameter; that chat's
        // stored history has three rows.
        ChatActivity chat = openChat(301, 3);
        await(() -> chat.messageAdapter.getCount() == 3);
        assertEquals("  与赵敏聊天中...", text(chat, R.id.mLeftTxt));
        assertEquals(Arrays.asList("李医生您好，我最近总是头晕。", "您好，最近量过血压吗？", "量过，150/95。"), texts(chat));
        // own gives each row's flag in adapter order; true marks the doctor's messages, as the
        // sent-text test below confirms, so only the middle reply is his.
        assertEquals(Arrays.asList(false, true, false), own(chat));
        // Opening the chat from the notification marks the named message, id 3, as received on the
        // server.
        assertTrue(stored("chatMessages", "messageId", 3).get("receivedFlag").getAsBoolean());
    }

    @Test
    public void aTypedTextIsSentAndStored() throws Exception {
        ChatActivity chat = openChat(303, 5);
        await(() -> chat.messageAdapter.getCount() == 1);
        // Blank text is not sent.
        type(chat.findViewById(R.id.messageEditText), "  ");
        chat.findViewById(R.id.sendButton).performClick();
        type(chat.findViewById(R.id.messageEditText), "请继续服用，下周复诊。");
        chat.findViewById(R.id.sendButton).performClick();
        // The box is emptied by the send click itself, before the server answers.
        assertEquals("", text(chat, R.id.messageEditText));
        await(() -> chat.messageAdapter.getCount() == 2);
        assertEquals("请继续服用，下周复诊。", texts(chat).get(1));
        assertTrue(own(chat).get(1));

        // sent filters chatMessages for sender 101 and receiver 303, so exactly one match shows
        // the blank click sent nothing.
        List<JsonObject> sent = sent(303);
        assertEquals(1, sent.size());
        assertEquals("请继续服用，下周复诊。", sent.get(0).get("messageContent").getAsString());
        assertEquals("Text", sent.get(0).get("messageType").getAsString());
        // The stored message starts out not received.
        assertFalse(sent.get(0).get("receivedFlag").getAsBoolean());
    }

    @Test
    public void aPictureFromTheAlbumIsUploadedAndSent() throws Exception {
        ChatActivity chat = openChat(304, 6);
        await(() -> chat.messageAdapter.getCount() == 1);
        chat.findViewById(R.id.moreTypeButton).performClick();
        // tap is retried until the panel opened by the more button shows the entry.
        await(() -> tap(screen(chat), "图片"));
        // 从相册选择
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File file = pickPicture(chat);
        // The row shows at once with a spinner (count 0) and is marked sent (count 1).
        assertEquals(2, chat.messageAdapter.getCount());
        // The new row's count goes from 0 while uploading to 1 once sent.
        await(() -> chat.messageAdapter.getMessages().get(1).getCount() == 1);

        JsonObject sent = sent(304).get(0);
        assertEquals("Picture", sent.get("messageType").getAsString());
        // The message's pictureId points into the pictures array, whose stored size must equal the
        // picked file's bytes.
        JsonObject picture = stored("pictures", "pictureID", sent.get("pictureId").getAsLong());
        assertEquals("ChatMessagePicture", picture.get("pictureType").getAsString());
        assertEquals(file.length(), picture.get("size").getAsLong());
    }

    @Test
    public void aPatientsNewMessageReachesTheOpenChatAndIsMarkedReceived() throws Exception {
        ChatActivity chat = openChat(302, 4);
        // Also waits until the server sees doctor 101 online, so the pushed message has a live
        // connection to arrive on.
        await(() -> chat.messageAdapter.getCount() == 1 && server.online(101));
        // send stores a message from 302 to 101 and returns its new id, used below to check its
        // receivedFlag.
        long id = ChatMethods.send(server, 302, 101, 0, "报告上说血糖偏高。");
        await(() -> chat.messageAdapter.getCount() == 2);
        assertEquals("报告上说血糖偏高。", texts(chat).get(1));
        assertFalse(own(chat).get(1));
        assertTrue(stored("chatMessages", "messageId", id).get("receivedFlag").getAsBoolean());
    }

    @Test
    public void aPatientsPictureOpensFullSize() throws Exception {
        ChatActivity chat = openChat(305, 7);
        // The patient's picture row must have rendered its photoImageView before it can be
        // clicked.
        await(() -> chat.messageAdapter.getCount() == 1 && chat.findViewById(R.id.photoImageView) != null);
        chat.findViewById(R.id.photoImageView).performClick();
        PictureActivity picture = next(PictureActivity.class);
        // The picture comes from the file server.
        ViewGroup pager = picture.findViewById(R.id.mPictureVP);
        // Polls until the pager holds its one page and that page's ImageView has a drawable loaded
        // from the file server.
        await(() -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertEquals(120, ((ImageView) pager.getChildAt(0)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aPickedFaceIsInsertedAsItsTextAndShown() throws Exception {
        ChatActivity chat = openChat(306, 8);
        // A second chat screen opened on top and closed again: the first one's face button opens its own panel.
        Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().pause().stop().destroy();
        await(() -> chat.messageAdapter.getCount() == 1);
        chat.findViewById(R.id.faceButton).performClick();
        // The pager's first child is the first GridView page of faces; waits until its items are
        // laid out.
        await(() -> chat.findViewById(R.id.facePager) != null && ((GridView) ((ViewGroup) chat.findViewById(R.id.facePager)).getChildAt(0)).getChildCount() > 0);
        GridView page = (GridView) ((ViewGroup) chat.findViewById(R.id.facePager)).getChildAt(0);
        page.performItemClick(page.getChildAt(0), 0, 0);
        EditText edit = chat.findViewById(R.id.messageEditText);
        // The picked face enters the box as its text code, and one ImageSpan over it shows the
        // picture.
        assertEquals("[微笑]", edit.getText().toString());
        assertEquals(1, edit.getText().getSpans(0, edit.length(), ImageSpan.class).length);
    }

    @Test
    public void theCallButtonHasTheServerPhoneTheDoctorThenThePatient() throws Exception {
        ChatActivity chat = openChat(307, 9);
        // The title names the patient only once the chat has loaded him.
        await(() -> text(chat, R.id.mLeftTxt).equals("  与何军聊天中..."));
        chat.findViewById(R.id.mRightImg).performClick();
        await(() -> "请等待一会儿，会有电话呼入".equals(ShadowToast.getTextOfLatestToast()));
        // The call request is stored as a calls row for patient 307 with doctor 101.
        assertEquals(101, stored("calls", "userID", 307).get("doctorID").getAsLong());
    }

    /** Logs in, then taps the push notification of a patient's message; the app starts and opens the chat. */
    private static ChatActivity openChat(long patientId, long messageId) throws Exception {
        // Logging in first gives the app a session for the notification to open into.
        logIn("13800000001", "123456", MainActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // cmdPara is escaped twice because it sits in actionPara, itself a JSON string inside
        // customContent; patient 301 and message 3 give cmdPara "301,3,0".
        String para = "{\\\"cmd\\\":\\\"RecvChatMsg\\\",\\\"cmdPara\\\":\\\"" + patientId + "," + messageId + ",0\\\"}";
        // Uses the push service's click action, limited to this app's package, so only its own
        // receivers match.
        Intent click = new Intent("com.baidu.android.pushservice.action.notification.CLICK").setPackage(app.getPackageName())
                .putExtra("title", "新消息").putExtra("customContent", "{\"actionType\":\"StartApp\",\"actionPara\":\"" + para + "\"}");
        // The push service hands the click to the app's receiver.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(click, 0))
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, click);
        // It starts the launcher and the chat the message names, which covers it.
        Map<String, Intent> started = new HashMap<String, Intent>();
        // Drains started intents by class name until two different activities are seen, in
        // whichever order; a repeat of the same class only replaces its entry.
        await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null) started.put(i.getComponent().getClassName(), i);
            return started.size() == 2;
        });
        // The other of the two must be the chat, whose intent builds the returned screen.
        assertTrue(started.containsKey(LauncherActivity.class.getName()));
        return Robolectric.buildActivity(ChatActivity.class, started.get(ChatActivity.class.getName())).setup().get();
    }

    private static List<String> texts(ChatActivity chat) {
        // getDisplayText of each message, in adapter order.
        List<String> texts = new ArrayList<String>();
        for (ArticleRecord r : chat.messageAdapter.getMessages())
            texts.add(r.getDisplayText());
        return texts;
    }

    private static List<Boolean> own(ChatActivity chat) {
        // getFlagged of each message, in adapter order.
        List<Boolean> own = new ArrayList<Boolean>();
        for (ArticleRecord r : chat.messageAdapter.getMessages())
            own.add(r.getFlagged());
        return own;
    }

    /** The doctor's messages to the patient. */
    private List<JsonObject> sent(long patientId) {
        List<JsonObject> sent = new ArrayList<JsonObject>();
        // Reads the live message objects while holding the server state's lock, in stored order.
        synchronized (server.state()) {
            for (JsonElement m : server.state().getAsJsonArray("chatMessages"))
                if (m.getAsJsonObject().get("sendUserId").getAsLong() == 101 && m.getAsJsonObject().get("receiveUserId").getAsLong() == patientId)
                    sent.add(m.getAsJsonObject());
        }
        return sent;
    }
}
