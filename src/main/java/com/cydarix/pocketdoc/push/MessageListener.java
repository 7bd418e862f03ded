/*
 * Callback that MessageDispatcher calls for each dispatched PushMessage.
 */
package com.cydarix.pocketdoc.push;

import android.content.Context;

import com.cydarix.pocketdoc.model.PushMessage;

public interface MessageListener {
    // 接收透传消息
	void onMessage(Context context, PushMessage pushMessage);
}
