/*
 * Static helpers that read facts about the device and the package from a Context: a device id, the
 * app's version name and code from its own PackageInfo, and whether its process is in the
 * foreground. getDeviceId is getImei under another name.
 */
package com.cydarix.pocketdoc.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class AppInfoUtil {

	/**
	 * The IMEI; where the system no longer gives it to apps (Android 10 on), the Android id.
	 */
	public static String getImei(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			// This id differs in form from an IMEI, so callers may receive either kind of string.
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	}

	public static String getDeviceId(Context context) {
		return getImei(context);
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flag 0 asks for no extra fields; the catch turns the checked NameNotFoundException
			// into an IllegalStateException, so the version getters need no try.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	/** the version code, which the message server compares for updates */
	public static int getVersion(Context context) {
		return getPackageInfo(context).versionCode;
	}

	/** true while the app's process is in the foreground */
	public static boolean isAppRunning(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// A process matches only when its name equals the package name exactly, so a separate
		// process named package:suffix is not counted.
		for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
			if (process.processName.equals(context.getPackageName())
					&& process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
				return true;
		}
		return false;
	}
}
