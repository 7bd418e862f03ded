/*
 * Handles the photo-source dialog for DiagnosisActivity. Item 0 opens the document picker or the
 * gallery picker, chosen by isKitKatOrLater. Item 1 launches the camera, which writes its image to
 * a fresh file path. The dialog is dismissed whichever item was picked.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cydarix.pocketdoc.utilities.FileUtils;

import java.io.File;

class DiagnosisPhotoListener implements DialogInterface.OnClickListener {

	final DiagnosisActivity activity;
	
	DiagnosisPhotoListener(DiagnosisActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			if (activity.isKitKatOrLater) {
				activity.openDocumentPicker();
			} else {
				activity.openGalleryPicker();
			}
		}
		if (which == 1) {
			// The path is stored on the activity before launch, because the camera writes the
			// image there through EXTRA_OUTPUT.
			activity.picturePath = FileUtils.createImagePath(activity);
			Intent openCameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			openCameraIntent.putExtra("showActionIcons", false);
			Uri uri = Uri.fromFile(new File(activity.picturePath));
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			activity.startActivityForResult(openCameraIntent, activity.cameraRequestCode);
		}
		dialog.dismiss();		
	}

}
