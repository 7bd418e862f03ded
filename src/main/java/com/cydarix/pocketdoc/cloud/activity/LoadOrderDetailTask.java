/*
 * Background load of the order detail for the order id in CommitCloudActivity's recordModel. It
 * posts to loadCallback code 3, which CommitCloudHandler turns into fillGroups, or code 100 with
 * the service's error text. longValue is called on the id, so a null id throws before anything is
 * posted.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.CloudOrderDetailInfo;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class LoadOrderDetailTask implements TaskExecutor.Task {
	final CommitCloudActivity activity;

	LoadOrderDetailTask(CommitCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CoordinationCloudService service = new CoordinationCloudService();
		CloudOrderDetailInfo ordersInfo = service.getCoordinationCloudOrderDetail(activity.recordModel.getOrderID().longValue());
		Message message = new Message();
		if (service.isFailed()) {
			message.what = 100;
			message.obj = service.getErrorMsg();
		} else {
			message.what = 3;
			message.obj = ordersInfo;
		}
		activity.loadCallback.sendMessage(message);
	}
}
