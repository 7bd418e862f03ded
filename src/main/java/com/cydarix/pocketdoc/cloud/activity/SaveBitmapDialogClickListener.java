/*
 * Saves the picture chosen by a long press. It stores the pressed view as the activity's
 * currentView, turns on its drawing cache and passes the cached bitmap to a new SaveBitmapTask.
 * The view must be a TouchImageView or the cast throws, and a null cache saves nothing.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import com.cydarix.pocketdoc.common.widget.TouchImageView;

class SaveBitmapDialogClickListener implements DialogInterface.OnClickListener {
	final PictureLongClickListener listener;
	private final View view;

	SaveBitmapDialogClickListener(PictureLongClickListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.currentView = (TouchImageView) view;
		listener.activity.currentView.setDrawingCacheEnabled(true);
		Bitmap bm = listener.activity.currentView.getDrawingCache();
		if (bm != null) {
			listener.activity.new SaveBitmapTask().execute(bm);
		}
	}
}
