/*
 * Handles CommitCloudActivity's photo source dialog. Item 0 picks an existing image, through the
 * document picker when the activity supports it and the gallery otherwise. Item 1 starts the
 * camera, and any other index only closes the dialog, which is dismissed after every choice.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cydarix.pocketdoc.utilities.FileUtils;
import com.cydarix.pocketdoc.utilities.ToastUtils;

import java.io.File;

/** Dialog点击事件 */
class PhotoPickerDialogListener implements DialogInterface.OnClickListener {

	final CommitCloudActivity activity;

	PhotoPickerDialogListener(CommitCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			if (activity.supportsDocumentPicker) {
				activity.openDocument();
			} else {
				activity.openGallery();
			}
		}
		if (which == 1) {
			// The target path is stored on the activity before the camera starts, because the
			// camera writes to that file and its result arrives later under requestCamera.
			activity.picturePath = FileUtils.createImagePath(activity);
			ToastUtils.log("imageFilepath:" + activity.picturePath);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.picturePath)));
			activity.startActivityForResult(intent, activity.requestCamera);
		}
		dialog.dismiss();
	}
}
