/*
 * Background task run through TaskExecutor that requests a phone call between the current user and
 * the patient of one order. The result goes to the fragment's handler: what=2 with a fixed
 * wait-for-incoming-call notice on success, or what=100 with the service's error text on failure.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

/**
 * Background task that asks the service to connect the current user by phone with the patient
 * of order orderId.
 */
class PatientRequestTask implements TaskExecutor.Task {
    final CloudOrderListFragment owner;
    private final long orderId;

    PatientRequestTask(CloudOrderListFragment owner, long orderId) {
        super();
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        DoctorService service = new DoctorService();
        // The user id is read at run time, not when the task is built, so it reflects whoever is
        // logged in when the task executes.
        service.callOrderUser(IUEApplication.userId, orderId);

        Message msg = new Message();
        if (service.isFailed()) {
            msg.what = 100;
            msg.obj = service.getErrorMsg();
        } else {
            // The code 2 separates this success from DoctorRequestTask's code 1, though both carry
            // the same notice text.
            msg.what = 2;
            msg.obj = "请等待一会儿，会有电话呼入";
        }
        this.owner.handler.sendMessage(msg);
    }
}
