/*
 * Callbacks that NotificationDispatcher calls on each listener. onNotificationAction never
 * receives StartApp notifications, because the dispatcher handles those itself.
 */
package com.cydarix.pocketdoc.push;

import android.content.Context;

import com.cydarix.pocketdoc.model.PushNotification;

public interface NotificationListener {
	void onNotification(Context context, PushNotification notification); // 接收推送通知

	void onNotificationAction(Context context, PushNotification notification); // 用户点击推送通知
}
