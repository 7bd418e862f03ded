package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.View;

import com.cydarix.pocketdoc.android.R;

class StartTimePickerListener implements android.view.View.OnClickListener {

	final AddClinicActivity activity;

    StartTimePickerListener(AddClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
	{
		String time;
		// Every click builds a new dialog and stores it in activity.timePickerDialog, replacing any
		// earlier one.
		activity.timePickerDialog = new StartTimeDialog(this, activity, R.layout.single_dialog, "\u5F00\u59CB\u65F6\u95F4", true, 0);
		time = activity.startText.getText().toString();
		if(activity.startTimeUntouched)
		{
			// First opening defaults to 9:00
			activity.timePickerDialog.setTime(9, 0);
			// Clearing the flag makes later clicks parse the start field instead of using the
			// default.
			activity.startTimeUntouched = false;
		}else
		{
			// Parse the "HH:mm" text shown in the start field
			activity.startHour = Integer.valueOf(time.substring(0, time.indexOf(":")));
			// Minutes are stored in startMinute, so "09:30" gives startHour 9 and startMinute 30.
			// The field must contain a colon.
			activity.startMinute = Integer.valueOf(time.substring(1 + time.indexOf(":")));
			activity.timePickerDialog.setTime(activity.startHour, activity.startMinute);
		}
	}
}
