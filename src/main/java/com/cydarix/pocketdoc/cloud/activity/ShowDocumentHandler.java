/*
 * Main-thread handler for ShowDocumentActivity that hides the progress indicator first. Code 1
 * shows the document list with the loaded entries. For code 100 it replaces the list with a retry
 * notice wired to RetryClickListener2 when the error text equals one fixed message, and shows any
 * other error as a toast.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;
import android.view.View;

import com.cydarix.pocketdoc.model.CloudSubmitInfo;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class ShowDocumentHandler extends WeakHandler {
	final ShowDocumentActivity activity;

	ShowDocumentHandler(ShowDocumentActivity activity, Object object) {
		super(object);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.dismissProgress();
		switch (message.what) {
		case 1: {
			activity.documentList.setVisibility(View.VISIBLE);
			List<CloudSubmitInfo> infos = (List<CloudSubmitInfo>) message.obj;
			activity.showDocuments(infos);
			break;
		}
		case 100:
			String msg = (String) message.obj;
			if (msg.equals("无法访问网络")) {
				// INVISIBLE keeps the list's layout space while the notice shows, and a later code
				// 1 makes it visible again.
				activity.documentList.setVisibility(View.INVISIBLE);
				activity.showProgressAction("你的网络好像不太给力\n请检查您的手机是否联网",
						(String) message.obj, new RetryClickListener2(this));
			} else {
				ToastUtils.showToast(activity, msg);
			}
			break;
		}
	}
}
