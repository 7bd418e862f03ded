package com.cydarix.pocketdoc.push;

import android.content.Context;

import com.cydarix.pocketdoc.model.PushNotification;

/**
 * NotificationDispatcher invokes both callbacks synchronously, in listener order.
 */
public interface NotificationListener {
	void onNotification(Context context, PushNotification mPushNotification); // 接收推送通知

	void onNotificationAction(Context context, PushNotification mPushMessage); // 用户点击推送通知
}
