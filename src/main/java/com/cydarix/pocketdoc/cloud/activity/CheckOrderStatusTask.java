/*
 * Background task that asks the cloud service to accept the order in OrderReceivingActivity's
 * submitOrder on behalf of the current user. It posts to the activity's handler code 100 with the
 * error text when the service reports failure, or code 1 with the returned boolean.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class CheckOrderStatusTask implements TaskExecutor.Task {
	final OrderReceivingActivity activity;

	CheckOrderStatusTask(OrderReceivingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CoordinationCloudService service = new CoordinationCloudService();
		// longValue is called on the order id, so a null id throws here before any message is
		// posted.
		boolean failed = service.acceptCloudOrderLead(activity.submitOrder.getOrderID().longValue(), IUEApplication.userId);
		Message message = new Message();
		if (service.isFailed()) {
			message.what = 100;
			message.obj = service.getErrorMsg();
		} else {
			message.what = 1;
			message.obj = failed;
		}
		activity.handler.sendMessage(message);
	}
}
