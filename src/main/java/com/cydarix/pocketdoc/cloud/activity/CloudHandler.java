/*
 * Handles cloud search result messages for DoctorCloudActivity, using the 1/100 code scheme that
 * LoadCloudCallback posts. Every message first ends the progress display and the list's refresh.
 * Code 1 shows the returned clouds, and code 100 reports an error and may step the page index
 * back.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;
import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.CloudIntroductionSimplifyInfo;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class CloudHandler extends WeakHandler {

	final DoctorCloudActivity activity;
	
	CloudHandler(DoctorCloudActivity activity, Object o) {
		super(o);
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Progress and pull-to-refresh are stopped before the switch, so they end on success, on
		// failure and on unrecognised codes alike.
		activity.dismissProgress();
		activity.listView.stopRefresh();
		switch (msg.what) {
        case 1:
        		activity.listView.setVisibility(View.VISIBLE);
        		ReturnResult result = (ReturnResult) msg.obj;
        		// The list is read under the cloudIntroductionSimplifyInfo key as
        		// CloudIntroductionSimplifyInfo entries, and showClouds gets it whether it is
        		// null, empty or filled.
        		List list = result.getListValue("cloudIntroductionSimplifyInfo", CloudIntroductionSimplifyInfo[].class);
        		activity.showClouds(list);   
        		// Only a non-null empty list adds the no-cloud placeholder; a null list shows
        		// nothing extra.
        		if (list != null && list.size() == 0) {
        			activity.showProgressMessage(	R.drawable.ic_nocloud,
									        		"没有你搜索的云");
        		}
        	break;
        case 100:
        		// arg1 1 marks a failed page load, and pageIndex is stepped back by one, e.g. from
        		// 3 to 2.
        		if (msg.arg1 == 1) {
        			activity.pageIndex --;
        		}
        		String errMsg = (String) msg.obj;
        		// Only this exact text hides the list and shows a retry prompt wired to
        		// RetryClickListener; any other error is just toasted.
        		if (errMsg.equals("无法访问网络")) {
        			activity.listView.setVisibility(View.INVISIBLE);
        			activity.showProgressAction("你的网络好像不太给力\n请检查您的手机是否联网", (String) msg.obj, new RetryClickListener(this));
        		} else {
        			ToastUtils.show(activity, errMsg);
        		}
        	break;
        }
	}

}
