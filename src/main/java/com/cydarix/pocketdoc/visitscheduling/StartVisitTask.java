/*
 * Background task that runs cancelScheduleOrder for one order, then posts message 4 with the
 * boolean result, or message 100 with the error text, to the owner's handler.
 */
package com.cydarix.pocketdoc.visitscheduling;

import android.os.Message;

import com.cydarix.pocketdoc.service.TaskExecutor;

class StartVisitTask implements TaskExecutor.Task {
	final VisitStatusDispatcher owner;

	private final long orderId;

	StartVisitTask(VisitStatusDispatcher owner, long orderId) {
		this.owner = owner;
		this.orderId = orderId;
	}

	@Override
	public void run() {

		boolean result = owner.visitService.cancelScheduleOrder(this.orderId);

		Message msg = new Message();
		if (owner.visitService.isFailed()) {
			msg.what = 100;
			msg.obj = owner.visitService.getErrorMsg();
		} else {
			msg.what = 4;
			// The boolean travels boxed in Message.obj.
			msg.obj = result;
		}
		owner.handler.sendMessage(msg);
	}

}
