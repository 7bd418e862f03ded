/*
 * Background task that fetches the current user's service addresses and posts them to
 * AddClinicActivity's handler as what 3, or the error text as what 100.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ServiceAddress;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

import java.util.List;

class AddressListTask implements TaskExecutor.Task {

	final AddClinicActivity activity;

    AddressListTask(AddClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
	{
		DoctorService service = new DoctorService();
		ToastUtils.log("getalladdressrequest");
		// When IUEApplication.pendingCount is exactly 1 the care-service address list is requested
		// instead of the ordinary one; both use the stored userId.
		List<ServiceAddress> addresses = IUEApplication.pendingCount == 1 ? service.getCareServiceAddresses(IUEApplication.userId) : service.getServiceAddresses(IUEApplication.userId);
		Message msg = new Message();
		if (service.isFailed())
		{
			msg.what = 100;
			msg.obj = service.getErrorMsg();
		} else
		{
			msg.what = 3;
			msg.obj = addresses;
		}
		activity.handler.sendMessage(msg);
	}
}
