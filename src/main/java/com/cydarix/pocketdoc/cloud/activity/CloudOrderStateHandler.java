/*
 * Main-thread handler for CloudOrderStateActivity. Code 1 carries the order's state records, which
 * go straight to showStates, and code 100 carries error text that is shown as a toast. Other codes
 * have no effect, and this handler never calls dismissProgress.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.OrderStateRecord;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class CloudOrderStateHandler extends WeakHandler {
	final CloudOrderStateActivity activity;

	CloudOrderStateHandler(CloudOrderStateActivity activity, Object object) {
		super(object);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			List<OrderStateRecord> list = (List<OrderStateRecord>) message.obj;
			activity.showStates(list);
			break;
		case 100:
			String strError = (String) message.obj;
			ToastUtils.showToast(activity, strError);
			break;
		}
	}
}
