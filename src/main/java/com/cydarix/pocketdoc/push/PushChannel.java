package com.cydarix.pocketdoc.push;

import com.cydarix.pocketdoc.connection.SocketManager;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.utilities.AppInfoUtil;
import com.cydarix.pocketdoc.utilities.PreferenceHelper;

public class PushChannel {

	/**
	 * When no id is saved, "FAKE" plus the device id is returned, so the result is never null or
	 * empty.
	 */
	public static String getChannelId() {
		String channelId = PreferenceHelper.getInstance().getString("key_channel_id");
		if (channelId == null || channelId.equals(""))
			channelId = "FAKE" + AppInfoUtil.getDeviceId(IUEApplication.instance);
		return channelId;
	}

	public static void refreshRegistration(Boolean isBind) {
		// isBind must not be null, since it is unboxed. start always runs before the optional
		// beat.
		SocketManager.start();
		if (isBind)
			SocketManager.sendSsoBeat();
		// the task starts itself on construction
		new RegisterTask();
	}

	public static void saveChannelId(String channelId) {
		PreferenceHelper.getInstance().putString("key_channel_id", channelId);
	}

	/**
	 * Re-registers without sending the SSO beat.
	 */
	public static void resetPush() {
		refreshRegistration(false);
	}
}
