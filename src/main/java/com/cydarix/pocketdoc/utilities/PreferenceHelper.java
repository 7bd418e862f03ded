/*
 * Process-wide singleton over one private SharedPreferences file. init builds it from the
 * application context, and getInstance returns null until init has run. Every put writes
 * synchronously through commit.
 */
package com.cydarix.pocketdoc.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences. init must run first (IUEApplication.onCreate). getString gives null
 * for a missing key.
 */
public class PreferenceHelper {
	private static PreferenceHelper instance;
	private final SharedPreferences preferences;

	private PreferenceHelper(Context context) {
		preferences = context.getSharedPreferences("pocketdoc", Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		// Calling init again replaces the instance, and the new one reads the same file.
		instance = new PreferenceHelper(context.getApplicationContext());
	}

	public static PreferenceHelper getInstance() {
		return instance;
	}

	public String getString(String key) {
		return preferences.getString(key, null);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	/** the optional second argument is the default, false when absent */
	public boolean getBoolean(String key, boolean... defaultValue) {
		// Arguments past the first are ignored, so getBoolean(k) and getBoolean(k, false) behave
		// alike.
		return preferences.getBoolean(key, defaultValue.length > 0 && defaultValue[0]);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
