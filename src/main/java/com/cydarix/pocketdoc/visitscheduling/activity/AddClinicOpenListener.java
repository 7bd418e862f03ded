/*
 * Click handler that opens AddClinicActivity for the date selected in ClinicActivity and waits for
 * its result under request code 0.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.content.Intent;
import android.view.View;

import java.util.Calendar;

class AddClinicOpenListener implements android.view.View.OnClickListener {

	final ClinicActivity activity;

    AddClinicOpenListener(ClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, AddClinicActivity.class);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(activity.selectedDate);
        // A Calendar extra is sent; for example, a selected date of today falls before tomorrow,
        // so tomorrow is sent instead.
        intent.putExtra("date", calendar.before(activity.tomorrow) ? activity.tomorrow : calendar);
        activity.startActivityForResult(intent, 0);
    }
}
