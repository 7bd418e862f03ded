// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer (SDK not available): nothing to load, so it only keeps the context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	static Context context;

	public static void initialize(Context context) {
		SDKInitializer.context = context.getApplicationContext();
	}
}
