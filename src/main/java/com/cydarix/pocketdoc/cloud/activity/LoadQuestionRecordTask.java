/*
 * Self-starting background load of the question record for an order id fixed at construction, so
 * it does not read any id from the activity when it runs. The record goes to
 * OrderReceivingActivity's handler as code 2, or as code 100 with the service's error text.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.QuestionRecord;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.SelfStartingTask;

class LoadQuestionRecordTask extends SelfStartingTask {
	final OrderReceivingActivity activity;
	private final Long orderId;

	LoadQuestionRecordTask(OrderReceivingActivity activity, Long orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

	@Override
	public void execute() {
		CoordinationCloudService service = new CoordinationCloudService();
		QuestionRecord recordInfo = service.getQuestionRecord(orderId);
		Message message = new Message();
		if (service.isFailed()) {
			message.what = 100;
			message.obj = service.getErrorMsg();
		} else {
			message.what = 2;
			message.obj = recordInfo;
		}
		activity.handler.sendMessage(message);
	}
}
