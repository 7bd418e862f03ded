package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.WordsDescriptionType;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

import java.util.List;

/**
 * Background task that fetches the patient-submitted picture ids for activity.questionId. It posts
 * them to loadCallback as what 1, or posts the error text as what 100.
 */
class DetailAlbumLoadTask implements TaskExecutor.Task {

    final DetailAlbumActivity activity;

    DetailAlbumLoadTask(DetailAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CoordinationCloudService service = new CoordinationCloudService();

        List<Long> pictureList = service.getPatientSubmitPictures(activity.questionId,
                WordsDescriptionType.PatientSubmit);

        Message message = new Message();
        if (service.isFailed()) {
            message.what = 100;
            message.obj = service.getErrorMsg();
        } else {
            message.what = 1;
            message.obj = pictureList;
        }
        activity.loadCallback.sendMessage(message);
    }

}
