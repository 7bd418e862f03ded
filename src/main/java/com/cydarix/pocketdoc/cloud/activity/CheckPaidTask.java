/*
 * Background task that asks the cloud service whether the order with the activity's orderId may be
 * committed. It posts the answer to OrderReceivingActivity's handler as code 3, or as code 100
 * with the service's error text when the call fails.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class CheckPaidTask implements TaskExecutor.Task {
	final OrderReceivingActivity activity;

	CheckPaidTask(OrderReceivingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CoordinationCloudService service = new CoordinationCloudService();
		boolean ableToCommit = service.isLeaAbleToCommit(activity.orderId);
		Message message = new Message();
		if (service.isFailed()) {
			message.what = 100;
			message.obj = service.getErrorMsg();
		} else {
			message.what = 3;
			message.obj = ableToCommit;
		}
		activity.handler.sendMessage(message);
	}
}
