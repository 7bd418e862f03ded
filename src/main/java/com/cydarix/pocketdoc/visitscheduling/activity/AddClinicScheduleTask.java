/*
 * Background task that submits the activity's clinicSchedule through a new DoctorService and
 * reports to the activity's handler: what 1 with the boolean result, or what 100 with the
 * service's error text when isFailed is true.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;

import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class AddClinicScheduleTask implements TaskExecutor.Task {

	final AddClinicActivity activity;

    AddClinicScheduleTask(AddClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
	{
		DoctorService service = new DoctorService();
		boolean result = service.addClinicSchedule(activity.clinicSchedule);
		ToastUtils.log("addClinicSchedule");
		Message msg = new Message();
		if (service.isFailed())
		{
			msg.what = 100;
			msg.obj = service.getErrorMsg();
		} else
		{
			msg.what = 1;
			msg.obj = result;
		}
		activity.handler.sendMessage(msg);
	}
}
