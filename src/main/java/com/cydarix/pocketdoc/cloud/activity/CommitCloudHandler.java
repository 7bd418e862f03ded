/*
 * Main-thread handler for CommitCloudActivity that dismisses the progress indicator before acting
 * on the message code. Code 1, after a saved question record, leaves through finishToMain. Code 2
 * takes the uploaded picture's id, updates its item and recycles the photo. Code 3 fills the form
 * groups from the order detail, and code 100 shows error text.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.CloudOrderDetailInfo;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class CommitCloudHandler extends WeakHandler {
	final CommitCloudActivity activity;

	CommitCloudHandler(CommitCloudActivity activity, Object object) {
		super(object);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.dismissProgress();
		switch (message.what) {
		case 1:
			activity.finishToMain();
			break;
		case 2:
			// The Long cast matches UploadResponseHandler, which posts the id parsed from the
			// response body.
			long pictureId = (Long) message.obj;
			ToastUtils.log("uploadpicture");
			ToastUtils.showToast(activity, "上传成功");
			activity.updatePictureItem(pictureId);
			activity.recyclePhoto();
			break;
		case 3:
			CloudOrderDetailInfo detailInfo = (CloudOrderDetailInfo) message.obj;
			activity.fillGroups(detailInfo);
			break;
		case 100:
			String strError = (String) message.obj;
			ToastUtils.showToast(activity, strError);
			break;
		}
	}
}
