/*
 * Background task that calls cancelDoctorCareOrder for one order, then sends the ReturnResult as
 * message 5, or the service error text as message 100, to the owner's handler.
 */
package com.cydarix.pocketdoc.visitscheduling;

import android.os.Message;

import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.TaskExecutor;

class RefuseOrderTask implements TaskExecutor.Task {
	final VisitStatusDispatcher owner;

	private final long orderId;

	RefuseOrderTask(VisitStatusDispatcher owner, long orderId) {
		this.owner = owner;
		this.orderId = orderId;
	}

	@Override
	public void run() {

		ReturnResult result = owner.visitService.cancelDoctorCareOrder(this.orderId);

		Message msg = new Message();
		// Failure comes from the service's flag rather than from the returned object.
		if (owner.visitService.isFailed()) {
			msg.what = 100;
			msg.obj = owner.visitService.getErrorMsg();
		} else {
			msg.what = 5;
			msg.obj = result;
		}
		owner.handler.sendMessage(msg);
	}

}
