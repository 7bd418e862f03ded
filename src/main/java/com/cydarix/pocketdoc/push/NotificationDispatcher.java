/*
 * Routes push notifications to NotificationListener objects kept in one static list.
 * dispatchNotification reports arrivals to every listener. handleNotification either launches
 * LauncherActivity and forwards the action parameter to the socket, or hands the notification to
 * the listeners. Both are package-private and print any exception instead of throwing it.
 */
package com.cydarix.pocketdoc.push;

import android.content.Context;
import android.content.Intent;

import com.cydarix.pocketdoc.connection.SocketManager;
import com.cydarix.pocketdoc.enums.ActionType;
import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.model.PushNotification;
import com.cydarix.pocketdoc.model.SystemMessage;
import com.cydarix.pocketdoc.setting.activity.LauncherActivity;

import java.util.Vector;

public class NotificationDispatcher {
	private static Vector<NotificationListener> receivers = new Vector<NotificationListener>();

	public static void addListener(NotificationListener listener) {
		receivers.add(listener);
	}

	public static void removeListener(NotificationListener listener) {
		receivers.remove(listener);
	}

	static void dispatchNotification(Context context, PushNotification notification) {
		try {
			for (int i = 0; i < receivers.size(); i++) {
				NotificationListener receiver = receivers.get(i);
				if (receiver != null) {
					receiver.onNotification(context, notification);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void handleNotification(Context context, PushNotification notification) {
		try {
			// StartApp notifications skip the listeners. Starting an activity from the application
			// context requires FLAG_ACTIVITY_NEW_TASK.
			if (notification.getActionType() == ActionType.StartApp) {
				Intent intent = new Intent();
				intent.setClass(context.getApplicationContext(), LauncherActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(intent);
				// Each backslash-quote pair in the parameter becomes a plain quote before the text
				// is parsed as a SystemMessage and sent asynchronously. A parse failure is caught
				// below, after the activity has already been started.
				if (notification.getActionPara() != null && notification.getActionPara() != "")
					SocketManager.sendMessageAsync(JsonParser.fromJson(notification.getActionPara().replace("\\\"", "\""), SystemMessage.class));
			} else {
				// Every other action type goes to each listener's onNotificationAction; an
				// exception from one listener stops the rest.
				for (int i = 0; i < receivers.size(); i++) {
					NotificationListener receiver = receivers.get(i);
					if (receiver != null) {
						receiver.onNotificationAction(context, notification);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
