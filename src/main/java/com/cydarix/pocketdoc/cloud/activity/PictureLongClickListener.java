/*
 * Long-press handler for PictureActivity that shows a one-item list offering to save the picture,
 * and hands the pressed view to SaveBitmapDialogClickListener. Returning true marks the long press
 * as consumed, so no click follows it.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.app.AlertDialog;
import android.view.View;

import com.cydarix.pocketdoc.android.R;

/** 长按保存 */
class PictureLongClickListener implements View.OnLongClickListener {
	final PictureActivity activity;

	PictureLongClickListener(PictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setItems(new String[] { activity.getResources().getString(R.string.save_picture) },
				new SaveBitmapDialogClickListener(this, view));
		builder.show();
		return true;
	}
}
