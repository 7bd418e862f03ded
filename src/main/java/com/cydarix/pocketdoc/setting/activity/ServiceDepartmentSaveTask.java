/*
 * Saves a list of service prices in one request on a worker thread and reports to the
 * service-price screen's handler. Success sends message 2 with the boolean result. Failure sends
 * message 100 with the error text.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

import java.util.List;

class ServiceDepartmentSaveTask implements TaskExecutor.Task {
    final ServiceCastActivity serviceActivity;
    private final List departments;

    ServiceDepartmentSaveTask(ServiceCastActivity activity, List departments) {
        this.serviceActivity = activity;
        // The list reference is kept as given, so its contents are whatever they are when run
        // executes.
        this.departments = departments;
    }

    @Override
    public void run() {

        DoctorService service = new DoctorService();
        boolean updateResult = service.updateAllServicePrice(departments);
        Message msg = new Message();
        if (service.isFailed()) {
            msg.what = 100;
            msg.obj = service.getErrorMsg();
        } else {
            // ServiceCastHandler does not read obj for code 2, so a false result still closes the
            // screen.
            msg.what = 2;
            msg.obj = updateResult;
        }
        serviceActivity.handler.sendMessage(msg);
    }
}
