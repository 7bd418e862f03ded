/*
 * Background task that loads the submitted orders for the global IUEApplication.userId. It posts
 * code 1 with the list, or code 100 with the service error text, to activity.callback.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.LeaSubmitOrder;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.SelfStartingTask;

import java.util.List;

class LoadLeadOrdersTask extends SelfStartingTask {

	final LeadOrderActivity activity;
	
	LoadLeadOrdersTask(LeadOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		CoordinationCloudService service = new CoordinationCloudService();
		List<LeaSubmitOrder> list = service.getLeaSubmitOrders(IUEApplication.userId);
		Message msg = new Message();
		if (service.isFailed()) {
			msg.what = 100;
			msg.obj = service.getErrorMsg();
		} else {
			msg.what = 1;
			msg.obj = list;
		}
		// Like LoadCloudCallback, the reply is held back 850 ms after the request ends, whatever
		// its outcome.
		activity.callback.sendMessageDelayed(msg, 850);		
	}

}
