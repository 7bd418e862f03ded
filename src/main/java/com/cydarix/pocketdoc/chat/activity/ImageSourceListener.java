/*
 * Handles the image source dialog. Item 0 opens the document picker, or the gallery picker below
 * KITKAT, and item 1 starts the camera with a fixed output file. Each result comes back to
 * ChatActivity.onActivityResult under its request code.
 */
package com.cydarix.pocketdoc.chat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cydarix.pocketdoc.utilities.FileUtils;

import java.io.File;

class ImageSourceListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    ImageSourceListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        /*
         * which =0：相册，which=1：拍照
         */
        if (which == 0) {
            // 打开相册
            if (activity.useDocumentPicker) {
                activity.openDocumentPicker();
            } else {
                activity.openGalleryPicker();
            }
        }
        if (which == 1) {
            // 打开相机
            // 生成拍照图片的path
            activity.cameraImagePath = FileUtils.createCameraImagePath(activity);
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_SHOW_ACTION_ICONS, false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(activity.cameraImagePath)));
            activity.startActivityForResult(intent, activity.requestCamera);
        }
        dialog.dismiss();
    }
}
