/*
 * Background load of the state history for CloudOrderStateActivity's orderId. It posts to
 * loadCallback code 1 with the record list, which CloudOrderStateHandler hands to showStates, or
 * code 100 with error text that is shown as a toast.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.OrderStateRecord;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

import java.util.List;

class LoadOrderStateTask implements TaskExecutor.Task {
	final CloudOrderStateActivity activity;

	LoadOrderStateTask(CloudOrderStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CoordinationCloudService service = new CoordinationCloudService();
		List<OrderStateRecord> list = service.getCloudOrderStateList(activity.orderId);
		Message message = new Message();
		if (service.isFailed()) {
			message.what = 100;
			message.obj = service.getErrorMsg();
		} else {
			message.what = 1;
			message.obj = list;
		}
		activity.loadCallback.sendMessage(message);
	}
}
