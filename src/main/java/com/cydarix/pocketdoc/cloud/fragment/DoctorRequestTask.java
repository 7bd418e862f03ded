package com.cydarix.pocketdoc.cloud.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.enums.UserType;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

/**
 * Background task that asks the service to connect a phone call between sessionId and doctorId,
 * with the callee marked as a doctor.
 */
class DoctorRequestTask implements TaskExecutor.Task {
    final CloudOrderListFragment owner;
    private final long sessionId;
    private final long doctorId;

    DoctorRequestTask(CloudOrderListFragment owner, long sessionId, long doctorId) {
        super();
        this.owner = owner;
        this.sessionId = sessionId;
        this.doctorId = doctorId;
    }


    @Override
    public void run() {
        DoctorService Service = new DoctorService();
        Service.callUser(sessionId, doctorId, UserType.Doctor);
        Message msg = new Message();
        // Sent at once: message 100 with the error text, or message 1 with a notice to wait for an
        // incoming call.
        if (Service.isFailed()) {
            msg.what = 100;
            msg.obj = Service.getErrorMsg();
        } else {
            msg.what = 1;
            msg.obj = "请等待一会儿，会有电话呼入";
        }
        this.owner.handler.sendMessage(msg);
    }
}
