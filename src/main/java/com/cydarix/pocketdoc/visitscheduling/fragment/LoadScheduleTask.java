/*
 * Background task that fetches one page of unserviced orders for IUEApplication.userId, using the
 * owner fragment's orderChoice and currentPage, and posts the outcome to the owner's handler after
 * an 850 ms delay.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class LoadScheduleTask implements TaskExecutor.Task {

	final ServiceStateFragment	owner;

	LoadScheduleTask(ServiceStateFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		DoctorService service = new DoctorService();
		ReturnResult result = service.getUnserviceOrders(IUEApplication.userId, owner.orderChoice,
				owner.currentPage);
		Message msg = new Message();
		// Failure sends what=100 with arg1=1 and the error text; ScheduleHandler steps currentPage
		// back by one on such a message.
		if (service.isFailed()) {
			msg.what = 100;
			msg.arg1 = 1;
			msg.obj = service.getErrorMsg();
		} else {
			msg.what = 1;
			msg.obj = result;
		}
		owner.handler.sendMessageDelayed(msg, 850L);
	}

}
