/*
 * Applies the results of loading the cloud list to CloudActivity. Every message first dismisses
 * the progress indicator. Code 1 shows the list carried in msg.obj, and code 100 reports a failure
 * text carried in msg.obj. Any other code only dismisses progress.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;
import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class CloudMessageHandler extends WeakHandler {
	final CloudActivity cloudActivity;

	/**
	 * @param activity
	 */
	CloudMessageHandler(CloudActivity activity, Object referencedObject) {
		super(referencedObject);
		cloudActivity = activity;
	}

	@Override
	public void processMessage(Message msg) {

		cloudActivity.dismissProgress();

		switch (msg.what) {
		case 1:
			cloudActivity.cloudListView.setVisibility(View.VISIBLE);
			// 加载云列表
			List cloudList = (List) msg.obj;
			cloudActivity.showCloudList(cloudList);

			// A null list skips the hint. Only a non-null list with zero entries shows the "no
			// cloud joined" message.
			if (cloudList != null && cloudList.size() == 0) {
				// 没加入任何云信息
				cloudActivity.showProgressMessage(R.drawable.ic_nocloud,
						"您还没加入任何云，赶快加入吧");
			}
			break;
		case 100:
			String str = (String) msg.obj;
			// 加载失败
			if (str.equals("无法访问网络")) {
				cloudActivity.cloudListView.setVisibility(View.INVISIBLE);
				cloudActivity
						.showProgressAction(
								"你的网络好像不太给力\n请检查您的手机是否联网",
								(String) msg.obj, new ButtonRetryListener(this));
			} else {
				ToastUtils.show(cloudActivity, str);
			}
			break;
		default:
			break;
		}

	}
}
