/*
 * Background task that calls cancelMedicalCareOrder for one order, then posts the ReturnResult as
 * message 6, or the service error text as message 100, to the owner's handler.
 */
package com.cydarix.pocketdoc.visitscheduling;

import android.os.Message;

import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.TaskExecutor;

class PayOrderTask implements TaskExecutor.Task {
	final VisitStatusDispatcher owner;

	private final long orderId;

	PayOrderTask(VisitStatusDispatcher owner, long orderId) {
		this.owner = owner;
		this.orderId = orderId;
	}

	@Override
	public void run() {

		ReturnResult result = owner.visitService.cancelMedicalCareOrder(this.orderId);

		Message msg = new Message();
		// The result object is discarded on failure; only the error text reaches the handler.
		if (owner.visitService.isFailed()) {
			msg.what = 100;
			msg.obj = owner.visitService.getErrorMsg();
		} else {
			msg.what = 6;
			msg.obj = result;
		}
		owner.handler.sendMessage(msg);
	}

}
