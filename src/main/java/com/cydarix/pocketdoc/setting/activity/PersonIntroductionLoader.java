/*
 * Fetches the current user's doctor introduction on a worker thread and reports it to the
 * person-data screen's handler. Failure sends message 100 with the error text. Success sends
 * message 1 with the introduction, which the handler loads onto the screen only when it is
 * non-null.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorIntroduction;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class PersonIntroductionLoader implements TaskExecutor.Task {

    final PersonDataActivity personActivity;

    PersonIntroductionLoader(final PersonDataActivity activity) {
        this.personActivity = activity;
    }

    @Override
    public void run() {

        DoctorService service = new DoctorService();
        ToastUtils.log("getIntroductionrequest");
        DoctorIntroduction doctorIntroduction = service.getDoctorIntroduction(IUEApplication.userId);
        // 返回医生个人信息

        Message msg = new Message();
        // Checked after the request, because the failure flag belongs to this DoctorService
        // instance.
        if (service.isFailed()) {
            msg.what = 100;
            msg.obj = service.getErrorMsg();
        } else {
            msg.what = 1;
            msg.obj = doctorIntroduction;
        }
        personActivity.handler.sendMessage(msg);
    }

}
