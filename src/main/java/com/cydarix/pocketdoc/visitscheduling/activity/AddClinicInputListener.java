/*
 * Click handler that reopens the date picker, seeding it with whatever text the activity's date
 * field currently shows.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.View;

class AddClinicInputListener implements android.view.View.OnClickListener {

	final AddClinicActivity activity;

    AddClinicInputListener(AddClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
	{
		activity.showDatePicker(activity.dateText.getText().toString());
	}
}
