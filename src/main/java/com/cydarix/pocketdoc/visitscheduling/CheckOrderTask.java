/*
 * Background task that runs completeScheduleOrder for one order and reports to the owner's
 * handler: message 3 with the boolean, or message 100 with the error text.
 */
package com.cydarix.pocketdoc.visitscheduling;

import android.os.Message;

import com.cydarix.pocketdoc.service.TaskExecutor;

class CheckOrderTask implements TaskExecutor.Task {
	final VisitStatusDispatcher owner;

	private final long orderId;

	CheckOrderTask(VisitStatusDispatcher owner, long orderId) {
		this.owner = owner;
		this.orderId = orderId;
	}

	@Override
	public void run() {

		boolean result = owner.visitService.completeScheduleOrder(this.orderId);

		Message msg = new Message();
		if (owner.visitService.isFailed()) {
			// Among these tasks only this one sets arg1 on failure; the others leave it at the
			// default 0.
			msg.arg1 = 2;
			msg.what = 100;
			msg.obj = owner.visitService.getErrorMsg();
		} else {
			msg.what = 3;
			msg.obj = result;
		}
		owner.handler.sendMessage(msg);
	}

}
