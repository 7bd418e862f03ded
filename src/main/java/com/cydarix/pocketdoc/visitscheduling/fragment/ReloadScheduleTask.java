/*
 * Background task that fetches one page of unconfirmed orders for IUEApplication.userId with the
 * owner's orderChoice and currentPage, posting the outcome to the owner's handler after 850 ms.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class ReloadScheduleTask implements TaskExecutor.Task {

	final ServiceStateFragment	owner;

	ReloadScheduleTask(ServiceStateFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		DoctorService service = new DoctorService();
		ReturnResult result = service.getUnconfirmOrders(IUEApplication.userId, owner.orderChoice,
				owner.currentPage);
		Message msg = new Message();
		if (service.isFailed()) {
			msg.what = 100;
			// With arg1=1, ScheduleHandler moves currentPage back by one when handling this
			// failure.
			msg.arg1 = 1;
			msg.obj = service.getErrorMsg();
		} else {
			msg.what = 1;
			msg.obj = result;
		}
		owner.handler.sendMessageDelayed(msg, 850L);
	}

}
