/*
 * Sends the person-data screen's current doctor introduction to the server on a worker thread and
 * reports to the screen's handler. Success sends message 3 with the boolean result. Failure sends
 * message 100 with the error text.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class PersonSettingSaveTask implements TaskExecutor.Task {
    final PersonDataActivity personActivity;

    PersonSettingSaveTask(PersonDataActivity activity) {
        this.personActivity = activity;
    }

    @Override
    public void run() {

        DoctorService service = new DoctorService();
        ToastUtils.log("getIntroductionrequest");
        // The introduction is read from the activity when the task runs, so it includes any change
        // made before the task started, such as a new picture ID.
        boolean result = service.updateDoctorIntroduction(personActivity.doctorIntroduction);

        Message msg = new Message();
        if (service.isFailed()) {
            msg.what = 100;
            msg.obj = service.getErrorMsg();
        } else {
            msg.what = 3;
            msg.obj = result;
        }
        personActivity.handler.sendMessage(msg);
    }
}
