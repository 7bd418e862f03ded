/*
 * Keeps one static list of MessageListener objects and passes each PushMessage to them in the
 * order they were added. dispatchMessage is package-private, so only this package can send
 * messages.
 */
package com.cydarix.pocketdoc.push;

import android.content.Context;

import com.cydarix.pocketdoc.model.PushMessage;

import java.util.Vector;

public class MessageDispatcher {
	private static Vector<MessageListener> receivers = new Vector<MessageListener>();

	public static void addListener(MessageListener listener) {
		receivers.add(listener);
	}

	public static void removeListener(MessageListener listener) {
		receivers.remove(listener);
	}

	static void dispatchMessage(Context context, PushMessage pushMessage) {
		try {
			// The size is read again on each pass. An exception from any listener ends the loop,
			// so the listeners after it miss that message.
			for (int i = 0; i < receivers.size(); i++) {
				MessageListener receiver = receivers.get(i);
				if (receiver != null) {
					receiver.onMessage(context, pushMessage);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
