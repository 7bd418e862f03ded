/*
 * Click listener for DoctorIntroductionActivity whose onClick ignores the click and leaves the
 * activity untouched.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final DoctorIntroductionActivity activity;
	
	EmptyClickListener(DoctorIntroductionActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		
	}

}
