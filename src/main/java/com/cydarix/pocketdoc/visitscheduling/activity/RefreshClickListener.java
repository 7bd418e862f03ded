package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.View;

class RefreshClickListener implements android.view.View.OnClickListener {

	final ServiceManagementActivity activity;

    RefreshClickListener(ServiceManagementActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
	{
		// A click only calls activity.saveSettings(); the view argument is unused.
		activity.saveSettings();
	}
}
