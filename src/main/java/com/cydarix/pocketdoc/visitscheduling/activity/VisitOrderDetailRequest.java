/*
 * Background task that calls DoctorService.callOrderUser for the current user and
 * activity.orderId, then posts what 2 with a fixed notice text on success or what 100 with the
 * error text.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class VisitOrderDetailRequest implements TaskExecutor.Task {

	final VisitOrderDetailActivity activity;

    VisitOrderDetailRequest(VisitOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
	{
		DoctorService doctor_service = new DoctorService();
		// orderId is boxed with Long.valueOf, and any value the call returns is not used; only
		// isFailed decides the message.
		doctor_service.callOrderUser(IUEApplication.userId, Long.valueOf(activity.orderId));
		Message message = new Message();
	    if(doctor_service.isFailed())
        {
            message.what = 100;
            message.obj = doctor_service.getErrorMsg();
        } else
        {
            message.what = 2;
            message.obj = "\u8BF7\u7B49\u5F85\u4E00\u4F1A\u513F\uFF0C\u4F1A\u6709\u7535\u8BDD\u547C\u5165";
        }
        activity.handler.sendMessage(message);
	}
}
