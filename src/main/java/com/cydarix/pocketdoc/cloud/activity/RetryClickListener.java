/*
 * Retry click listener that calls loadData on DoctorCloudActivity through its owning CloudHandler.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final CloudHandler owner;
	
	RetryClickListener(CloudHandler owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		owner.activity.loadData();
	}

}
