/*
 * Handles the choice made in a photo-source dialog for the doctor application. Item 0 picks an
 * existing image, through openDocument on KitKat or later and pickPicture before that, and item 1
 * launches the camera. The dialog is dismissed for every choice, including any other index.
 */
package com.cydarix.pocketdoc.login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cydarix.pocketdoc.utilities.FileUtils;

import java.io.File;

class ApplyDoctorPhotoDialogListener implements DialogInterface.OnClickListener {
	final ApplyDoctorActivity activity;
	ApplyDoctorPhotoDialogListener(ApplyDoctorActivity x) {
		this.activity = x;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (which == 0) {

			if (this.activity.kitKatOrLater) {
				
				this.activity.openDocument();
			} else {
				
				this.activity.pickPicture();
			}
		}
		if (which == 1) {
			// The path is stored on the activity because the camera writes the photo to this file,
			// which is passed as EXTRA_OUTPUT.
			this.activity.cameraImagePath = FileUtils.createImagePath(activity);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra("showActionIcons", false);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(this.activity.cameraImagePath)));
			this.activity.startActivityForResult(intent, this.activity.cameraRequestCode);
		}
		dialog.dismiss();
	}
}
