/*
 * Background task that deletes the given schedule detail entries for the current user on the day
 * named by activity.dateKey. On success it posts what 1, which ClinicMessageHandler answers by
 * removing the row at selectedPosition; on failure it posts what 100 with the error text.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.ToastUtils;

import java.util.List;

class DeleteClinicScheduleTask implements TaskExecutor.Task {

	private final List scheduleList;
	final ClinicActivity activity;

    DeleteClinicScheduleTask(ClinicActivity activity, List scheduleList)
    {
        this.activity = activity;
        this.scheduleList = scheduleList;
    }

    @Override
    public void run()
	{
		DoctorService service = new DoctorService();
        ToastUtils.log("deleteclinicschedulerequest");
        // The date goes out as activity.dateKey parsed as yyyy-MM-dd.
        boolean result = service.deleteClinicScheduleDetail(scheduleList, 
        		IUEApplication.userId, DateUtils.parseDate(activity.dateKey, "yyyy-MM-dd"));
        
		Message msg = new Message();
		if (service.isFailed())
		{
			msg.what = 100;
            // arg1 is set to 1 on the error message only; ClinicMessageHandler's case 100 does not
            // read it.
            msg.arg1 = 1;
			msg.obj = service.getErrorMsg();
			
		} else
		{
			msg.what = 1;
			msg.obj = result;
		}
		activity.handler.sendMessage(msg);
	}
}
