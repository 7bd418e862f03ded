/*
 * Main-thread handler for CloudIntroductionActivity's background results that hides the progress
 * indicator for every message. Code 1 fills the header, description and doctor list from a loaded
 * introduction. Code 2, posted after a join call, returns to CloudActivity. Code 100 shows the
 * error text as a toast.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.os.Message;

import com.cydarix.pocketdoc.model.CloudIntroductionInfo;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class CloudIntroductionHandler extends WeakHandler {

	final CloudIntroductionActivity activity;

	CloudIntroductionHandler(CloudIntroductionActivity activity, Object object) {
		super(object);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.dismissProgress();
		switch (message.what) {
		case 1: {
			CloudIntroductionInfo info = (CloudIntroductionInfo) message.obj;
			// A null result skips all binding and leaves the screen as it was.
			if (info != null) {
				// academicRank is kept for OpenDoctorIntroClickListener, which passes it on as the
				// "academicRank" extra.
				activity.academicRank = info.getAcademicRank();
				activity.bindHeader(info.getOwnerIcon());
				activity.setDescription(info.getCloudIntroduction().getIntroduction());
				activity.showDoctors(info.getLead());
			}
		}
			break;
		case 2: {
			// obj is not read here, so any join result that the service did not mark as failed
			// leads back to CloudActivity.
			Intent intent = new Intent(activity, CloudActivity.class);
			// CLEAR_TOP brings an existing CloudActivity forward and closes the activities above
			// it, and finish then closes this screen as well.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
		}
			break;
		case 100:
			ToastUtils.showToast(activity, (String) message.obj);
			break;

		}
	}
}
