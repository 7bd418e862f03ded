/*
 * Background task that searches clouds with an empty query for activity.pageIndex, then posts code
 * 1 with the result or code 100 with the error text to activity.callback.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class LoadCloudCallback implements TaskExecutor.Task {

	final DoctorCloudActivity activity;
	
	LoadCloudCallback(DoctorCloudActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		CoordinationCloudService service = new CoordinationCloudService();
		ReturnResult result = service.searchCloudIntroduction("", activity.pageIndex);
		Message msg = new Message();
		if (service.isFailed()) {
			msg.what = 100;
			// arg1 1 tells a CloudHandler-style receiver that a paged load failed, so it steps
			// pageIndex back.
			msg.arg1 = 1;
			msg.obj = service.getErrorMsg();
		} else {
			msg.what = 1;
			msg.obj = result;
		}
		// Delivery waits 850 ms however quickly the search returned.
		activity.callback.sendMessageDelayed(msg, 850);
	}
}
