/*
 * Main-thread handler for ClinicActivity that receives the results of the schedule load and delete
 * tasks. It dismisses the progress indicator first, then switches on msg.what: 1 removes the row
 * at selectedPosition, 2 shows loaded schedules, 100 reports an error.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;
import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class ClinicMessageHandler extends WeakHandler {

	final ClinicActivity activity;

    ClinicMessageHandler(ClinicActivity activity, Object context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
	{
		activity.dismissProgress();
        switch (msg.what)
		{
		case 1:
			activity.scheduleAdapter.removeItem(activity.selectedPosition);
			break;

		case 2:
			List schedules = (List)msg.obj;
			if (schedules != null)
			{
				activity.showSchedules(schedules);
			}
			// A null or empty list both show the fixed empty-schedule message with its icon, and
			// the list view is made visible either way.
			if (schedules == null || schedules.size() == 0)
				activity.showProgressMessage(R.drawable.ic_noclinic, "\u60A8\u8FD8\u6CA1\u6709\u6392\u73ED");
			activity.listView.setVisibility(View.VISIBLE);
			break;

		case 100:
        	String errorMsg = (String)msg.obj;
            // Only this one fixed error text hides the list and offers a retry button; every other
            // error is just toasted.
            if(errorMsg.equals("\u65E0\u6CD5\u8BBF\u95EE\u7F51\u7EDC"))
            {
            	activity.listView.setVisibility(View.INVISIBLE);
                activity.showProgressAction("\u4F60\u7684\u7F51\u7EDC\u597D\u50CF\u4E0D\u592A\u7ED9\u529B\n\u8BF7\u68C0\u67E5\u60A8\u7684\u624B\u673A\u662F\u5426\u8054\u7F51", (String)msg.obj, new RetryClickListener(this));
            } else
            {
                ToastUtils.showToast(activity, errorMsg);
            }
			break;

		default:
			break;
		}
	}
}
