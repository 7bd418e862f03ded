/*
 * Background task that sends the edited activity.address to the server. It posts what 1 with the
 * boolean result, or what 100 with the error text, to AddressHandler. These are the same codes
 * AddAddressTask uses, so a successful update also finishes with result 2.
 */
package com.cydarix.pocketdoc.common.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class UpdateAddressTask implements TaskExecutor.Task{
	
	final AddressActivity activity;
	

	UpdateAddressTask(AddressActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		DoctorService doctorService = new DoctorService();
		ToastUtils.log("addaddressrequest");
		
		boolean dataObj;
		
		// pendingCount 1 selects the care-service update call; any other value uses the ordinary
		// one.
		if (IUEApplication.pendingCount == 1) {
			dataObj=doctorService.updateCareServiceAddress(activity.address);
		}else {
			dataObj=doctorService.updateServiceAddress(activity.address);
		}
		
		Message msg = new Message();
		if (doctorService.isFailed()) {
			msg.what = 100;
			msg.obj = doctorService.getErrorMsg();
		} else {
			msg.what = 1;
			msg.obj = dataObj;  
		}
		
		activity.handler.sendMessage(msg);
	}
}
