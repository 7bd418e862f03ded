// Stand-in for the Baidu Push SDK's com.baidu.android.pushservice.PushManager (SDK and push service not available):
// startWork binds at once: it makes this install's channel id (kept in preferences "baidu_push") and hands the bind
// result (errorCode 0) to the app's PushMessageReceiver, found through the package manager by its RECEIVE action and
// called on the main thread, as the push service's broadcast would.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class PushManager {

	/**
	 * Unlike the SDK, which authenticates with the API key, loginType and apiKey are ignored here.
	 */
	public static void startWork(final Context context, int loginType, String apiKey) {
		SharedPreferences prefs = context.getSharedPreferences("baidu_push", Context.MODE_PRIVATE);
		String channelId = prefs.getString("channelId", null);
		if (channelId == null) {
			channelId = String.valueOf(1000000000000000000L + (new Random().nextLong() & Long.MAX_VALUE) % 8000000000000000000L);
			prefs.edit().putString("channelId", channelId).apply();
		}
		final Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
		intent.setPackage(context.getPackageName());
		intent.putExtra("errorCode", 0);
		intent.putExtra("channelId", channelId);
		Handler main = new Handler(Looper.getMainLooper());
		for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
			final BroadcastReceiver receiver;
			try {
				receiver = (BroadcastReceiver) context.getClassLoader().loadClass(info.activityInfo.name).newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("push receiver " + info.activityInfo.name, e);
			}
			main.post(new Runnable() {
				public void run() {
					receiver.onReceive(context, intent);
				}
			});
		}
	}
}
