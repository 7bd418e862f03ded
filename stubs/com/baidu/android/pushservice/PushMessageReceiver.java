// Stand-in for the Baidu Push SDK's com.baidu.android.pushservice.PushMessageReceiver (SDK not available): the app's
// receiver extends it; onReceive hands each message of the push service (here only PushManager's bind) to its callback.
// Manifest: the app registers the receiver with the actions below (PushManager looks it up by RECEIVE).
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
	static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	static final String ACTION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";
	static final String ACTION_ARRIVED = "com.baidu.android.pushservice.action.notification.ARRIVED";

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);

	public abstract void onNotificationArrived(Context context, String title, String description, String customContentString);

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_RECEIVE.equals(action)) {
			int errorCode = intent.getIntExtra("errorCode", 0);
			if ("bind".equals(intent.getStringExtra("method")))
				onBind(context, errorCode, intent.getStringExtra("appid"), intent.getStringExtra("userId"),
						intent.getStringExtra("channelId"), intent.getStringExtra("requestId"));
			else if ("unbind".equals(intent.getStringExtra("method")))
				onUnbind(context, errorCode, intent.getStringExtra("requestId"));
		} else if (ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra("message"), intent.getStringExtra("customContent"));
		} else if (ACTION_CLICK.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
					intent.getStringExtra("customContent"));
		} else if (ACTION_ARRIVED.equals(action)) {
			onNotificationArrived(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
					intent.getStringExtra("customContent"));
		}
	}
}
