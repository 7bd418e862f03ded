/*
 * Builds working paths. The temp dir prefers external cache storage and falls back to the internal
 * cache; the APK and the camera pictures go there, and images go under the internal cache. The
 * three create methods and the three path-from-Uri methods are each one method under several
 * names.
 */
package com.cydarix.pocketdoc.utilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * Paths of the app's working files: camera pictures and crops in the temp dir, the image cache and
 * the downloaded APK.
 */
public class FileUtils {

	public static File getTempDir(Context context) {
		File dir = context.getExternalCacheDir();
		// getExternalCacheDir returns null when shared storage is unavailable, so the internal
		// cache is used instead.
		if (dir == null)
			dir = context.getCacheDir();
		// mkdirs runs on every request, so the directory exists again even after the system has
		// cleared the cache.
		dir.mkdirs();
		return dir;
	}

	public static File getImageCacheDir(Context context) {
		File dir = new File(context.getCacheDir(), "images");
		dir.mkdirs();
		return dir;
	}

	public static String getApkFilePath(Context context) {
		return new File(getTempDir(context), "android_doc.apk").getPath();
	}

	/** path of a new file for the camera to write its picture to */
	public static String createImagePath(Context context) {
		// The name takes the current time in milliseconds, IMG_<millis>.jpg, so calls at least a
		// millisecond apart get different files.
		return new File(getTempDir(context), "IMG_" + System.currentTimeMillis() + ".jpg").getPath();
	}

	public static String createImageFile(Context context) {
		return createImagePath(context);
	}

	public static String createCameraImagePath(Context context) {
		return createImagePath(context);
	}

	/**
	 * File path behind a picked picture: file URIs directly, media documents and content URIs
	 * through the media store's data column (as ChatActivity does).
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		String selection = null;
		String[] args = null;
		if (DocumentsContract.isDocumentUri(context, uri)
				&& "com.android.providers.media.documents".equals(uri.getAuthority())) {
			// A media document id has the form type:id, so its last part is the row id, which is
			// then looked up in the external images table.
			String[] idParts = DocumentsContract.getDocumentId(uri).split(":");
			uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			selection = MediaStore.Images.Media._ID + "=?";
			args = new String[] { idParts[idParts.length - 1] };
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, selection, args, null);
		if (cursor == null)
			return null;
		try {
			// Only the first row's data column is read. An empty result gives null, and the cursor
			// is closed either way.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	public static String getRealPathFromUri(Context context, Uri uri) {
		return getPathFromUri(context, uri);
	}

	public static String getPath(Context context, Uri uri) {
		return getPathFromUri(context, uri);
	}
}
