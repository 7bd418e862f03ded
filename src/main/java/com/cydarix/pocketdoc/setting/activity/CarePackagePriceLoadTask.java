/*
 * Fetches the current user's care-package price on a worker thread and passes it to the
 * service-price screen through its handler. A failed request becomes message 100 carrying the
 * service's error text. Success becomes message 1 carrying the ServicePrice, which the handler
 * stores and applies to the form only when it is non-null.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ServicePrice;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.service.UserService;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class CarePackagePriceLoadTask implements TaskExecutor.Task {
    final ServiceCastActivity serviceActivity;

    CarePackagePriceLoadTask(ServiceCastActivity activity) {
        this.serviceActivity = activity;
    }

    @Override
    public void run() {
        UserService service = new UserService();
        ToastUtils.log("getcarepackageprice");
        ServicePrice servicePrice = service.getCarePackagePrice(IUEApplication.userId);

        Message msg = new Message();
        // The failure flag is read from the same UserService instance that made the call, so the
        // check has to come after getCarePackagePrice.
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
