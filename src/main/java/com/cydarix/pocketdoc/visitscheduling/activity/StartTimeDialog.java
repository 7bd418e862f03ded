/*
 * Start-time picker dialog that copies the chosen time text, hour and minute into
 * AddClinicActivity through the StartTimePickerListener that built it.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.content.Context;

import com.cydarix.pocketdoc.visitscheduling.widget.HourMinutePickerDialog;

class StartTimeDialog extends HourMinutePickerDialog {

	final StartTimePickerListener parentListener;

    StartTimeDialog(StartTimePickerListener parentListener, Context context, int resId, String title, boolean withButtons, int pickerType)
    {
        super(context, resId, title, withButtons, pickerType);
        this.parentListener = parentListener;
    }

    @Override
    public void onTimeSelected(String selectedTime, int hour, int minute)
    {
        // Unlike the duration dialog, any selectedTime is accepted here, including empty text.
        parentListener.activity.startText.setText(selectedTime);
        parentListener.activity.startHour = hour;
        // Minutes go into startMinute, the same field the listener parses them into.
        parentListener.activity.startMinute = minute;
    }

}
