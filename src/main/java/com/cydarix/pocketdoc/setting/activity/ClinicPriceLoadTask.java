/*
 * Fetches the current user's clinic price on a worker thread and reports it to the service-price
 * screen's handler. On failure it sends message 100 with the error text. On success it sends
 * message 1 with the ServicePrice, the same code the care-package loader uses, so the handler
 * fills the form the same way.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ServicePrice;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.service.UserService;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class ClinicPriceLoadTask implements TaskExecutor.Task {
    final ServiceCastActivity serviceActivity;

    ClinicPriceLoadTask(ServiceCastActivity activity) {
        this.serviceActivity = activity;
    }

    @Override
    public void run() {
        UserService service = new UserService();
        ToastUtils.log("getclinicprice");
        ServicePrice servicePrice = service.getClinicPrice(IUEApplication.userId);

        Message msg = new Message();
        // The failure state belongs to this service instance, so it is checked only after
        // getClinicPrice has returned.
        if (service.isFailed()) {
            msg.what = 100;
            msg.obj = service.getErrorMsg();
        } else {
            msg.what = 1;
            msg.obj = servicePrice;
        }
        serviceActivity.handler.sendMessage(msg);

    }

}
