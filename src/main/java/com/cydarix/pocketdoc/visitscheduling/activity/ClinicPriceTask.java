/*
 * Background task that looks up the current user's clinic price through UserService and posts it
 * to AddClinicActivity's handler as what 2, or the error text as what 100; success is judged by
 * isFailed, not by the returned price.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ServicePrice;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.service.UserService;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class ClinicPriceTask implements TaskExecutor.Task {

	final AddClinicActivity activity;

    ClinicPriceTask(AddClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
	{
		UserService service = new UserService();
		ToastUtils.log("getclinicprice");
		ServicePrice result = service.getClinicPrice(IUEApplication.userId);
		Message msg = new Message();
		if (service.isFailed())
		{
			msg.what = 100;
			msg.obj = service.getErrorMsg();
		} else
		{
			msg.what = 2;
			msg.obj = result;
		}
		activity.handler.sendMessage(msg);
	}
}
