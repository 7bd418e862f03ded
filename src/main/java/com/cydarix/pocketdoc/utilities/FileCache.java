/*
 * Lazy singleton built from the application context. putString writes the value's UTF-8 bytes to a
 * file named by the key under files/cache, replacing any earlier content.
 */
package com.cydarix.pocketdoc.utilities;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small text values kept as files, one per key, in the app's files dir.
 */
public class FileCache {
	private static FileCache instance;
	private final File dir;

	private FileCache(Context context) {
		dir = new File(context.getFilesDir(), "cache");
		dir.mkdirs();
	}

	public static synchronized FileCache getInstance(Context context) {
		if (instance == null)
			instance = new FileCache(context.getApplicationContext());
		return instance;
	}

	public void putString(String key, String value) {
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, key));
			try {
				out.write(value.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// A failed write is only printed; the caller is not told.
			e.printStackTrace();
		}
	}
}
