/*
 * Routes a view click to DoctorIntroductionActivity.onBackPressed, so the view acts like the
 * system back key.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final DoctorIntroductionActivity activity;
	
	BackClickListener(DoctorIntroductionActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		activity.onBackPressed();
	}
	
}
