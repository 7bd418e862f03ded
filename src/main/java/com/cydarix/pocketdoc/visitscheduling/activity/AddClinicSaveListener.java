package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.View;

/**
 * Click handler that only calls activity.saveClinic() and ignores the clicked view.
 */
class AddClinicSaveListener implements android.view.View.OnClickListener {

	final AddClinicActivity activity;

    AddClinicSaveListener(AddClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
	{
		activity.saveClinic();
	}
}
