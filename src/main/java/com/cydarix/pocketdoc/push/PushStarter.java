/*
 * Starts the push library's work using the application context and a fixed API key string.
 */
package com.cydarix.pocketdoc.push;

import com.baidu.android.pushservice.PushManager;
import com.cydarix.pocketdoc.global.IUEApplication;

public class PushStarter {

	public static void start() {
		PushManager.startWork(IUEApplication.getInstance().getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
	}
}
