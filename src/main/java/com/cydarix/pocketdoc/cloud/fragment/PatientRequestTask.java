package com.cydarix.pocketdoc.cloud.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

/**
 * Background task that asks the service to connect the current user with patientId by phone.
 */
class PatientRequestTask implements TaskExecutor.Task {
    final CloudOrderListFragment owner;
    private final long patientId;

    PatientRequestTask(CloudOrderListFragment owner, long patientId) {
        super();
        this.owner = owner;
        this.patientId = patientId;
    }

    @Override
    public void run() {
        DoctorService Service = new DoctorService();
        Service.callOrderUser(IUEApplication.userId, patientId);

        Message msg = new Message();
        // Same reply shape as DoctorRequestTask, but success uses message 2, so the handler can
        // tell the two calls apart.
        if (Service.isFailed()) {
            msg.what = 100;
            msg.obj = Service.getErrorMsg();
        } else {
            msg.what = 2;
            msg.obj = "请等待一会儿，会有电话呼入";
        }
        this.owner.handler.sendMessage(msg);
    }
}
