/*
 * Click handler that opens AddressManagementActivity in add-clinic mode with the current
 * serviceAddress passed as the preselected entry, expecting a result under request code 1.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.content.Intent;
import android.view.View;

import com.cydarix.pocketdoc.common.activity.AddressManagementActivity;

class AddressPickerListener implements android.view.View.OnClickListener {

	final AddClinicActivity activity;

    AddressPickerListener(AddClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
	{
		Intent intent = new Intent(activity, AddressManagementActivity.class);
		intent.putExtra("isAddClinic", true);
		intent.putExtra("selectAddress", activity.serviceAddress);
		// Request code 1 keeps this result apart from the code 0 used when the service-cast screen
		// is opened.
		activity.startActivityForResult(intent, 1);
	}
}
