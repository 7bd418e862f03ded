/*
 * Background task that asks the cloud service to add the current user to the introduction held by
 * CloudIntroductionActivity's info. It reports to the activity's loadCallback: code 100 with the
 * service's error text when the service reports failure, otherwise code 2 with the boolean the
 * call returned.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class CheckCloudFavoriteTask implements TaskExecutor.Task {

	final CloudIntroductionActivity activity;

	CheckCloudFavoriteTask(CloudIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CoordinationCloudService service = new CoordinationCloudService();
		boolean failed = service.applyJoinCloud(activity.info.getCloudIntroductionID(), Long.valueOf(IUEApplication.userId));
		Message message = new Message();
		// The service's own failure state decides the code, not the returned boolean, so a false
		// result still posts code 2.
		if (service.isFailed()) {
			message.what = 100;
			message.obj = service.getErrorMsg();
		} else {
			message.what = 2;
			message.obj = failed;
		}
		activity.loadCallback.sendMessage(message);
	}
}
