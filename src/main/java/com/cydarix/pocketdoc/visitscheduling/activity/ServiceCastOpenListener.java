/*
 * Click handler that opens ServiceCastActivity with passdata set to 1 and waits for its result
 * under request code 0.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.content.Intent;
import android.view.View;

import com.cydarix.pocketdoc.setting.activity.ServiceCastActivity;

class ServiceCastOpenListener implements android.view.View.OnClickListener {

	final AddClinicActivity activity;

    ServiceCastOpenListener(AddClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
	{
		Intent intent = new Intent(activity, ServiceCastActivity.class);
		intent.putExtra("passdata", 1);
		activity.startActivityForResult(intent, 0);
	}
}
