/*
 * Turns each push event into a call into the push package. A successful bind goes to PushChannel,
 * and a successful unbind builds an UnregisterTask. Message and notification payloads are parsed
 * with JsonParser and handed to MessageDispatcher or NotificationDispatcher.
 */
package com.cydarix.pocketdoc.push;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.model.PushMessage;
import com.cydarix.pocketdoc.model.PushNotification;

/**
 * Receives the Baidu push service's events. A bind saves the channel id and registers again
 * without the SSO beat; a pass-through message is a PushMessage in JSON; a notification carries a
 * PushNotification in JSON as its custom content.
 */
public class MyPushMessageReceiver extends PushMessageReceiver {

	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId) {
		// Only errorCode 0 counts as success; on any other code no channel id is saved and
		// resetPush does not run.
		if (errorCode == 0) {
			PushChannel.saveChannelId(channelId);
			PushChannel.resetPush();
		}
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		if (errorCode == 0)
			new UnregisterTask(this);
	}

	@Override
	public void onMessage(Context context, String message, String customContentString) {
		// customContentString is not read for pass-through messages; only the message body is
		// parsed as JSON.
		MessageDispatcher.dispatchMessage(context, JsonParser.fromJson(message, PushMessage.class));
	}

	@Override
	public void onNotificationArrived(Context context, String title, String description,
			String customContentString) {
		NotificationDispatcher.dispatchNotification(context,
				toNotification(title, description, customContentString));
	}

	@Override
	public void onNotificationClicked(Context context, String title, String description,
			String customContentString) {
		// A click rebuilds the notification from the same three strings instead of reusing the
		// object built when the notification arrived.
		NotificationDispatcher.handleNotification(context,
				toNotification(title, description, customContentString));
	}

	private static PushNotification toNotification(String title, String description,
			String customContentString) {
		// When fromJson gives null, an empty PushNotification is used, so the title and
		// description still reach the dispatcher. The event's title and description always
		// overwrite any that came in the JSON.
		PushNotification notification = JsonParser.fromJson(customContentString, PushNotification.class);
		if (notification == null)
			notification = new PushNotification();
		notification.setTitle(title);
		notification.setDescription(description);
		return notification;
	}
}
