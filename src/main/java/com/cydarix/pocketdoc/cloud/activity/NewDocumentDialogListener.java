/*
 * Handles the image-source dialog for NewDocumentActivity. Item 0 opens the document or gallery
 * picker, chosen by hasKitKat. Item 1 starts the camera, writing to a new cameraPath. Item 2 opens
 * DetailAlbumActivity for the current questionId. Each launched screen uses its own request code
 * from the activity, so its results can be told apart.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cydarix.pocketdoc.utilities.FileUtils;

import java.io.File;

class NewDocumentDialogListener implements DialogInterface.OnClickListener {

	final NewDocumentActivity activity;

	NewDocumentDialogListener(NewDocumentActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			if (activity.hasKitKat) {
				activity.openDocumentPicker();
			} else {
				activity.openGalleryPicker();
			}
		}
		if (which == 1) {
			// cameraPath is kept on the activity because the camera saves the image to it through
			// EXTRA_OUTPUT.
			activity.cameraPath = FileUtils.createImagePath(activity);
			Intent openCameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			openCameraIntent.putExtra("showActionIcons", false);
			Uri uri = Uri.fromFile(new File(activity.cameraPath));
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			activity.startActivityForResult(openCameraIntent, activity.requestCamera);
		}
		// Index 2 does nothing while questionId is 0; the dialog still closes.
		if (which == 2 && activity.questionId != 0) {
			Intent intent = new Intent(activity, DetailAlbumActivity.class);
			// The album screen receives questionId under the passdata extra.
			intent.putExtra("passdata", activity.questionId);
			activity.startActivityForResult(intent, activity.requestAlbum);
		}
		dialog.dismiss();

	}

}
