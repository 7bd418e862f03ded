/*
 * Self-starting background load of the full introduction for the id in CloudIntroductionActivity's
 * info. It posts to loadCallback code 1 with the result, which the handler skips when it is null,
 * or code 100 with the service's error text. longValue is called on the id, so a null id throws
 * before anything is posted.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.CloudIntroductionInfo;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.SelfStartingTask;

class LoadCloudIntroTask extends SelfStartingTask {

	final CloudIntroductionActivity activity;

	LoadCloudIntroTask(CloudIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		CoordinationCloudService service = new CoordinationCloudService();
		CloudIntroductionInfo info = service.getCloudIntroduction(activity.info.getCloudIntroductionID().longValue());
		Message message = new Message();
		if (service.isFailed()) {
			message.what = 100;
			message.obj = service.getErrorMsg();
		} else {
			message.what = 1;
			message.obj = info;
		}
		activity.loadCallback.sendMessage(message);
	}
}
