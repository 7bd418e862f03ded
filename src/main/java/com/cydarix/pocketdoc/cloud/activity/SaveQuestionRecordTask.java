/*
 * Background submit of a question record for an order id; both are fixed at construction, so later
 * changes on the activity do not affect a queued task. The outcome goes to CommitCloudActivity's
 * loadCallback, where CommitCloudHandler leaves through finishToMain on code 1 and shows the
 * service's error text on code 100.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.QuestionRecord;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class SaveQuestionRecordTask implements TaskExecutor.Task {
	final CommitCloudActivity activity;
	private final QuestionRecord record;
	private final long orderId;

	SaveQuestionRecordTask(CommitCloudActivity activity, QuestionRecord recordInfo, long orderId) {
		this.activity = activity;
		this.record = recordInfo;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		CoordinationCloudService service = new CoordinationCloudService();
		boolean failed = service.submitLeaQuestion(record, orderId);
		Message message = new Message();
		if (service.isFailed()) {
			message.what = 100;
			message.obj = service.getErrorMsg();
		} else {
			// Any call that does not fail posts code 1.
			message.what = 1;
			message.obj = failed;
		}
		activity.loadCallback.sendMessage(message);
	}
}
