/*
 * Fetches one clinic order's details on a worker task and posts the outcome to the detail screen's
 * handler: message code 1 carries the ReturnResult, and code 100 carries the service's error text.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor.Task;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class AppointAddressTask implements Task {

	final AppointDetailActivity activity;
	private final long orderId;

	AppointAddressTask(AppointDetailActivity activity, long orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		DoctorService service = new DoctorService();
		ToastUtils.logRequest("getalladdressrequest");
		// 订单详情
		ReturnResult result = service.getClinicOrderInfo(orderId);
		Message msg = new Message();
		// Failure is read from the service after the call, so the returned result is discarded
		// whenever isFailed is true.
		if (service.isFailed()) {
			msg.what = 100;
			msg.obj = service.getErrorMsg();
		} else {
			msg.what = 1;
			msg.obj = result;
		}
		activity.callback.sendMessage(msg);

	}

}
