/*
 * Click handler that opens DoctorCloudActivity from CloudActivity with no extras and leaves
 * CloudActivity in place underneath.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.view.View;

class OpenDoctorCloudClickListener implements View.OnClickListener {
	final CloudActivity activity;

	OpenDoctorCloudClickListener(CloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, DoctorCloudActivity.class);
		activity.startActivity(intent);
	}
}
