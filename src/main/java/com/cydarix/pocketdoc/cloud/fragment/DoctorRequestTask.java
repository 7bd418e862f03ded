package com.cydarix.pocketdoc.cloud.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.enums.UserType;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

/**
 * Background task that asks the service to connect a phone call between callerId and doctorId,
 * with the callee marked as a doctor.
 */
class DoctorRequestTask implements TaskExecutor.Task {
    final CloudOrderListFragment owner;
    private final long callerId;
    private final long doctorId;

    DoctorRequestTask(CloudOrderListFragment owner, long callerId, long doctorId) {
        super();
        this.owner = owner;
        this.callerId = callerId;
        this.doctorId = doctorId;
    }


    @Override
    public void run() {
        DoctorService service = new DoctorService();
        service.callUser(callerId, doctorId, UserType.Doctor);
        Message msg = new Message();
        // Sent at once: message 100 with the error text, or message 1 with a notice to wait for an
        // incoming call.
        if (service.isFailed()) {
            msg.what = 100;
            msg.obj = service.getErrorMsg();
        } else {
            msg.what = 1;
            msg.obj = "请等待一会儿，会有电话呼入";
        }
        this.owner.handler.sendMessage(msg);
    }
}
