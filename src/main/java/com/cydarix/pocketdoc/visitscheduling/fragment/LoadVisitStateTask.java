/*
 * Background task that loads the state records of the owner fragment's orderId from
 * CoordinationCloudService and hands them to the owner's VisitStateHandler.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.model.OrderStateRecord;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

import java.util.List;

class LoadVisitStateTask implements TaskExecutor.Task {

	final VisitStateFragment	owner;

	LoadVisitStateTask(VisitStateFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		CoordinationCloudService service = new CoordinationCloudService();
		List<OrderStateRecord> records = service.getCloudOrderStateList(owner.orderId);
		Message msg = new Message();
		// Failure sends what=100 with the error text; there is no arg1 and no delay, unlike the
		// schedule tasks.
		if (service.isFailed()) {
			msg.what = 100;
			msg.obj = service.getErrorMsg();
		} else {
			msg.what = 1;
			msg.obj = records;
		}
		owner.handler.sendMessage(msg);
	}

}
