/*
 * Handles the choice in the photo-source dialog. Item 0 picks an existing image, using the
 * documents picker on KitKat and later and the gallery otherwise. Item 1 takes a new photo with
 * the camera. The dialog is dismissed in every case.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cydarix.pocketdoc.utilities.FileUtils;

import java.io.File;

/**
 * 点击选择上传照片方式:本地相册或相机.
 */
class PhotoPickerDialogListener implements OnClickListener {

    final PersonDataActivity personActivity;

    PhotoPickerDialogListener(final PersonDataActivity activity) {
        this.personActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            if (personActivity.isKitKatOrLater) {
                personActivity.pickFromDocuments();
            } else {
                personActivity.pickFromGallery();
            }
        }
        if (which == 1) {
            // The path is kept on the activity so it is still available when the REQUEST_CAMERA
            // result arrives, because with EXTRA_OUTPUT the camera writes the image to that file.
            personActivity.imagePath = FileUtils.createImageFile(personActivity);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra("showActionIcons", false);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(personActivity.imagePath)));
            personActivity.startActivityForResult(camera, personActivity.REQUEST_CAMERA);

        }
        dialog.dismiss();
    }
}
