/*
 * Static helpers for short toasts and debug logs under one tag. The last toast made is kept so
 * that clear can cancel it. show(String) moves to the main looper and uses the application object
 * as context.
 */
package com.cydarix.pocketdoc.utilities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.cydarix.pocketdoc.global.IUEApplication;

/**
 * Toasts and debug logging. show(String) may be called from a worker thread; it posts the toast
 * to the main thread with the application context.
 */
public class ToastUtils {
	private static final String TAG = "PocketDoc";
	/**
	 * Holds only the most recent toast, so an earlier one still on screen can no longer be reached
	 * by clear.
	 */
	private static Toast toast;

	public static void show(Context context, String text) {
		toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}

	public static void show(final String text) {
		// The toast is made inside the posted task, so show(String) touches the field only on the
		// main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				show(IUEApplication.getInstance(), text);
			}
		});
	}

	public static void log(String text) {
		Log.d(TAG, text);
	}

	public static void logEvent(String event) {
		Log.d(TAG, "event: " + event);
	}

	public static void logRequest(String request) {
		Log.d(TAG, "request: " + request);
	}

	public static void logDebug(String tag) {
		Log.d(TAG, "debug: " + tag);
	}

	/**
	 * Logs the tag and cancels the toast on screen.
	 */
	public static void clear(String tag) {
		log(tag);
		if (toast != null)
			toast.cancel();
	}
}
