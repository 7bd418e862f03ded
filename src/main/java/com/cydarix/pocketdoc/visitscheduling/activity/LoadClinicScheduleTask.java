/*
 * Background task that loads the current user's schedule details for activity.selectedDate and
 * posts them to ClinicActivity's handler as what 2, or the error text as what 100.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ClinicScheduleDetailSimplifyInfo;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

import java.util.List;

class LoadClinicScheduleTask implements TaskExecutor.Task {

	final ClinicActivity activity;

    LoadClinicScheduleTask(ClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
	{
		DoctorService doctor_service = new DoctorService();
		List<ClinicScheduleDetailSimplifyInfo> result = doctor_service.getScheduleDetails(IUEApplication.userId, activity.selectedDate);
		Message message = new Message();
		// ClinicMessageHandler shows its empty-state message for a null or empty list, so both are
		// passed on as normal results.
		if (doctor_service.isFailed())
		{
			message.what = 100;
			message.obj = doctor_service.getErrorMsg();
		} else
		{
			message.what = 2;
			message.obj = result;
		}
		// Delivered with a short delay
		activity.handler.sendMessageDelayed(message, 850L);
	}
}
