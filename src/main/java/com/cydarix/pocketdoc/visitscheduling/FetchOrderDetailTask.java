/*
 * Background task that fetches one order's ClinicOrderDetail from the shared service and posts it
 * as message 17, or the error text as message 100, to the owner's handler.
 */
package com.cydarix.pocketdoc.visitscheduling;

import android.os.Message;

import com.cydarix.pocketdoc.model.ClinicOrderDetail;
import com.cydarix.pocketdoc.service.TaskExecutor;

class FetchOrderDetailTask implements TaskExecutor.Task {
	final VisitStatusDispatcher owner;

	private final long orderId;

	FetchOrderDetailTask(VisitStatusDispatcher owner, long orderId) {
		this.owner = owner;
		this.orderId = orderId;
	}

	@Override
	public void run() {

		ClinicOrderDetail detail = owner.visitService.getClinicOrderDetail(this.orderId);

		Message msg = new Message();
		// On failure the detail object is dropped and only the error text is sent.
		if (owner.visitService.isFailed()) {
			msg.what = 100;
			msg.obj = owner.visitService.getErrorMsg();
		} else {
			msg.what = 17;
			msg.obj = detail;
		}
		owner.handler.sendMessage(msg);

	}

}
