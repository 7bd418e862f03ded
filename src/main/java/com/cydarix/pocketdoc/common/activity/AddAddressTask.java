/*
 * Background task that sends activity.address to the server as a new address and reports to
 * AddressActivity's handler: what 1 with the boolean result on success, or what 100 with the
 * service's error text on failure.
 */
package com.cydarix.pocketdoc.common.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class AddAddressTask implements TaskExecutor.Task{
	
	final AddressActivity activity;

	
	AddAddressTask(AddressActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		DoctorService doctorService = new DoctorService();
		ToastUtils.log("addaddressrequest");
		
		boolean dataObj;
		
		// pendingCount 1 selects the care-service endpoint; any other value uses the ordinary one.
		if (IUEApplication.pendingCount == 1) {
			dataObj=doctorService.addCareServiceAddress(activity.address);
		}else {
			dataObj=doctorService.addServiceAddress(activity.address);
		}
		
		Message msg = new Message();
		// The outcome is decided by isFailed, not by the returned boolean, so a false result
		// without a failure is still posted as what 1.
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
