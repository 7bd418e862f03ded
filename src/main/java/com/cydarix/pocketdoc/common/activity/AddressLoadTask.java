/*
 * Deletes one address by id on the server, using the care-service endpoint when pendingCount is 1.
 * It posts what 2 on success, or what 100 with the error text, to AddressActivity's handler, which
 * then finishes with result 6 or shows a toast.
 */
package com.cydarix.pocketdoc.common.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class AddressLoadTask implements TaskExecutor.Task{
	
	final AddressActivity activity;

	/**
	 * Id of the address to delete, fixed at construction.
	 */
	private final long addressId;
	
	AddressLoadTask(AddressActivity activity,long id) {
		this.activity = activity;
		this.addressId=id;
	}
	
	@Override
	public void run() {
		DoctorService doctorService = new DoctorService();
		ToastUtils.log("getalladdressrequest");
		
		boolean dataObj;
		
		if (IUEApplication.pendingCount == 1) {
			dataObj=doctorService.deleteCareServiceAddress(addressId);
		}else {
			dataObj=doctorService.deleteServiceAddress(addressId);
		}
		
		Message msg = new Message();
		if (doctorService.isFailed()) {
			msg.what = 100;
			msg.obj = doctorService.getErrorMsg();
		} else {
			// what 2 is the delete-success code, which AddressHandler maps to result 6 rather than
			// the save result 2.
			msg.what = 2;
			msg.obj = dataObj;
		}
		activity.handler.sendMessage(msg);
	}
}
