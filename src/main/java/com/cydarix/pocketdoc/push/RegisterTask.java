/*
 * Task that registers the channel id from PushChannel with PushService, then shows a toast saying
 * whether that succeeded.
 */
package com.cydarix.pocketdoc.push;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.PushService;
import com.cydarix.pocketdoc.service.SelfStartingTask;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class RegisterTask extends SelfStartingTask {

	@Override
	public void execute() {
		String channelId = PushChannel.getChannelId();
		// Unless IUEApplication.userId is above zero, nothing happens, not even a toast.
		if (channelId != null && channelId != "" && IUEApplication.userId > 0L){
			if (new PushService()
					 .registerDevice(channelId))
				ToastUtils.show("register device successful");
			else
				ToastUtils.show("register device failed");
		}
	}
}
