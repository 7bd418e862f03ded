/*
 * Receives lead-order load results for LeadOrderActivity, stopping progress and list refresh on
 * every message. Code 1 shows the order list, adding a placeholder when it is empty. Code 100
 * swaps the list for a retry prompt when the text is the no-network literal, and toasts any other
 * error.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;
import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class LeadOrderHandler extends WeakHandler {

	final LeadOrderActivity activity;
	
	LeadOrderHandler(LeadOrderActivity activity, Object o) {
		super(o);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgress();
		activity.listView.stopRefresh();
		switch (msg.what) {
		case 1:
			activity.listView.setVisibility(View.VISIBLE);
			List list = (List) msg.obj;
			activity.showOrders(list);
			// A null list skips the placeholder; only a non-null empty list shows it.
			if (list != null && list.size() == 0) {
				activity.showProgressMessage(	R.drawable.ic_nodata ,
								"您还没有新的订单");
			}
			// Cleared only after a successful load, so a failure leaves firstLoadPending unchanged.
			activity.firstLoadPending = false;
			break;
		case 100:
			String errMsg = (String) msg.obj;
			if (errMsg.equals("无法访问网络")) {
				activity.listView.setVisibility(View.INVISIBLE);
				// The retry prompt reaches back to the activity's loadData through
				// LeadOrderRetryListener, which holds this handler.
				activity.showProgressAction("你的网络好像不太给力\n请检查您的手机是否联网", (String) msg.obj, new LeadOrderRetryListener(this));
			} else {
				ToastUtils.show(activity, errMsg);
			}			
			break;
	}
  }
}
