/*
 * Click handler that builds a new duration dialog on each click and seeds it: two hours on the
 * first opening, otherwise the hours and minutes parsed back from the duration text the dialog
 * last wrote.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.View;

import com.cydarix.pocketdoc.android.R;

class DurationPickerListener implements android.view.View.OnClickListener {

	final AddClinicActivity activity;

    DurationPickerListener(AddClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
	{
		String time;
		boolean hasHour;
		boolean hasMinute;
		activity.timePickerDialog = new DurationDialog(this, activity, R.layout.single_dialog, "\u6301\u7EED\u65F6\u95F4", true, 1);
		if(activity.durationUntouched)
		{
			// First opening defaults to two hours
			activity.timePickerDialog.setTime(2, 0);
			// Only the first opening uses 2:00. Later openings parse durationText.
			activity.durationUntouched = false;
		} else
		{
			// Parse the hour and minute parts of the duration text
			time = activity.durationText.getText().toString();
			hasHour = time.contains("\u5C0F\u65F6");
			hasMinute = time.contains("\u5206\u949F");
			if(hasHour)
			{
				// Hours are the digits before the hour marker; the text then skips past that
				// two-character marker, so the minute part is parsed from the remainder.
				activity.durationHours = Integer.valueOf(time.substring(0, time.indexOf("\u5C0F\u65F6")));
				time = time.substring(2 + time.indexOf("\u5C0F\u65F6"));
			} else
			{
				activity.durationHours = 0;
			}
			// Without a minute marker, durationMinutes keeps whatever value it held before, and
			// hours fall back to 0 when the hour marker is absent.
			if(hasMinute)
				activity.durationMinutes = Integer.valueOf(time.substring(0, time.indexOf("\u5206\u949F")));
			activity.timePickerDialog.setTime(activity.durationHours, activity.durationMinutes);
		}
	}
}
