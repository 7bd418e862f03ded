/*
 * Background task that sends the given price list to DoctorService.updateAllServicePrice and posts
 * the outcome to ServiceManagementActivity's handler. Success is what 2, which
 * ServiceManagementMessageHandler answers by copying clinicPrice into the saved doctor setting and
 * returning a result; failure is what 100 with the error text.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;

import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

import java.util.List;

class DeleteServicePricesTask implements TaskExecutor.Task {

	private final List priceList;
	final ServiceManagementActivity activity;

    DeleteServicePricesTask(ServiceManagementActivity activity, List priceList)
    {
        this.activity = activity;
        this.priceList = priceList;
    }

    @Override
    public void run()
	{
		DoctorService doctorService = new DoctorService();
		ToastUtils.log("getallprice");
		boolean result = doctorService.updateAllServicePrice(priceList);
		Message msg = new Message();
		if (doctorService.isFailed())
		{
			msg.what = 100;
			msg.obj = doctorService.getErrorMsg();
			
		} else
		{
			msg.what = 2;
			msg.obj = result;
		}
		activity.handler.sendMessage(msg);
	}
}
