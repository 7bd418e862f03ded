/*
 * Background task that fetches the user's addresses and stores their count on the activity for
 * AddAddressClickListener. It then posts the list (what 1) or the error text (what 100) to
 * AddressListHandler after a fixed delay.
 */
package com.cydarix.pocketdoc.common.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ServiceAddress;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

import java.util.List;

class AddressListTask implements TaskExecutor.Task{
	
	final AddressManagementActivity activity;
	
	AddressListTask(AddressManagementActivity activity) {
		this.activity = activity;	 
	}
	
	@Override
	public void run() {
		DoctorService doctorService = new DoctorService();
		ToastUtils.log("getalladdressrequest");
		
		List<ServiceAddress> dataObjs;
		
		// pendingCount 1 selects the care-service list; any other value uses the ordinary list.
		if (IUEApplication.pendingCount == 1) {
			dataObjs=doctorService.getCareServiceAddresses(IUEApplication.userId);
		}else {
			dataObjs=doctorService.getServiceAddresses(IUEApplication.userId);
		}
		
		// A null result leaves the previous count in place.
		if (dataObjs != null)
			activity.addressCount = dataObjs.size();
		
		
		Message msg = new Message();
		if (doctorService.isFailed()) {
			msg.what = 100;
			msg.obj = doctorService.getErrorMsg();
		} else {
			msg.what = 1;
			msg.obj = dataObjs;  
		}
		
		// Delivered 850 ms later rather than at once; the handler then dismisses progress and
		// updates the list.
		activity.handler.sendMessageDelayed(msg, 850);
	}
}
