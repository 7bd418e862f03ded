// Stand-in for the Baidu Push SDK's com.baidu.android.pushservice.PushMessageReceiver (SDK not available): the app's
// receiver extends it; onReceive hands the push service's messages that arrive here to their callbacks: PushManager's
// bind and a tapped notification (CLICK, which a test or the start's "notice" step sends for the push service).
// Manifest: the app registers the receiver with these actions (PushManager looks it up by RECEIVE).
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
	static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	static final String ACTION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);

	public abstract void onNotificationArrived(Context context, String title, String description, String customContentString);

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only bind and click are dispatched; onMessage, onUnbind and onNotificationArrived never
		// run here.
		String action = intent.getAction();
		if (ACTION_RECEIVE.equals(action)) {
			// appid, userId and requestId stay null, unlike the SDK's bind.
			onBind(context, intent.getIntExtra("errorCode", 0), null, null, intent.getStringExtra("channelId"), null);
		} else if (ACTION_CLICK.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
					intent.getStringExtra("customContent"));
		}
	}
}
