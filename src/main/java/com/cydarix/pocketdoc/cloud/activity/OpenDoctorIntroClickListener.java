/*
 * Click handler tied to one doctor's icon that opens DoctorIntroductionActivity with that doctor's
 * id and the activity's academicRank. Each instance holds its own DoctorIcon, so every icon view
 * needs its own listener, while academicRank is read from the activity at click time.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydarix.pocketdoc.model.DoctorIcon;

class OpenDoctorIntroClickListener implements View.OnClickListener {

	final CloudIntroductionActivity activity;
	private final DoctorIcon icon;

	OpenDoctorIntroClickListener(CloudIntroductionActivity activity, DoctorIcon icon) {
		this.activity = activity;
		this.icon = icon;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, DoctorIntroductionActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("doctorID", icon.getDoctorID());
		// academicRank is set when the introduction loaded.
		bundle.putString("academicRank", activity.academicRank);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
