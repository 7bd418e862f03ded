/*
 * Duration picker dialog that writes the chosen hours and minutes back to AddClinicActivity
 * through the DurationPickerListener that created it.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.content.Context;

import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.visitscheduling.widget.HourMinutePickerDialog;

class DurationDialog extends HourMinutePickerDialog {

	final DurationPickerListener parentListener;

    DurationDialog(DurationPickerListener parentListener, Context context, int resId, String title, boolean withButtons, int pickerType)
    {
        super(context, resId, title, withButtons, pickerType);
        this.parentListener = parentListener;
    }

    @Override
    public void onTimeSelected(String selectedTime, int hour, int minute)
    {
        // An empty selectedTime leaves the text and both numbers unchanged and shows the fixed
        // minimum-duration toast instead.
        if(!selectedTime.equals(""))
        {
            parentListener.activity.durationText.setText(selectedTime);
            parentListener.activity.durationHours = hour;
            parentListener.activity.durationMinutes = minute;
        } else
        {
            ToastUtils.showToast(parentListener.activity, "\u6301\u7EED\u65F6\u95F4\u81F3\u5C11\u4E3A30\u5206\u949F");
        }
    }

}
