/*
 * Task that asks PushService to unregister the device and shows a toast saying whether the call
 * succeeded.
 */
package com.cydarix.pocketdoc.push;

import com.cydarix.pocketdoc.service.PushService;
import com.cydarix.pocketdoc.service.SelfStartingTask;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class UnregisterTask extends SelfStartingTask {
	final MyPushMessageReceiver receiver;

	UnregisterTask(MyPushMessageReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void execute() {
		// Unlike RegisterTask, it runs with no check of the user id or the channel id.
		if (new PushService()
				 .unregisterDevice())
			ToastUtils.show("unregister device successful");
		else
			ToastUtils.show("unregister device failed");
	}
}
