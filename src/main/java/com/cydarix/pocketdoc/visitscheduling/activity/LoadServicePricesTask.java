/*
 * Background task that fetches the current user's service prices and posts them to
 * ServiceManagementActivity's handler as what 1, which ServiceManagementMessageHandler passes to
 * showPrices, or the error text as what 100.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ServicePrice;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

import java.util.List;

class LoadServicePricesTask implements TaskExecutor.Task {

	final ServiceManagementActivity activity;

    LoadServicePricesTask(ServiceManagementActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
	{
		DoctorService doctorService = new DoctorService();
		ToastUtils.log("getallprice");
		// IUEApplication.userId is read on the worker thread when the task runs, not when it is
		// built.
		List<ServicePrice> result = doctorService.getServicePrices(IUEApplication.userId);
		Message msg = new Message();
		if (doctorService.isFailed())
		{
			msg.what = 100;
			msg.obj = doctorService.getErrorMsg();
			
		} else
		{
			msg.what = 1;
			msg.obj = result;
		}
		activity.handler.sendMessage(msg);
	}
}
