/*
 * Background load of the cloud introduction list for the current user. It posts to CloudActivity's
 * loadCallback code 1 with the list, or code 100 with the service's error text.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.CloudIntroductionSimplifyInfo;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

import java.util.List;

class LoadCloudIntroductionTask implements TaskExecutor.Task {

	final CloudActivity activity;

	LoadCloudIntroductionTask(CloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CoordinationCloudService service = new CoordinationCloudService();
		List<CloudIntroductionSimplifyInfo> infos = service.getCloudIntroductionList(IUEApplication.userId);
		Message message = new Message();
		if (service.isFailed()) {
			message.what = 100;
			message.obj = service.getErrorMsg();
		} else {
			message.what = 1;
			message.obj = infos;
		}
		// Both outcomes reach the handler 850 ms after this call instead of at once.
		activity.loadCallback.sendMessageDelayed(message, 850);
	}
}
