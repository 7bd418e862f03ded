/*
 * List item handler that opens DoctorIntroductionActivity for the tapped doctor and passes the
 * doctor's id under the "doctorID" key. The position indexes the activity's doctorAdapter, so the
 * adapter must still hold the list the user saw.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/** Doctor list item click event */
class DoctorItemClickListener implements AdapterView.OnItemClickListener {

	final CloudIntroductionActivity activity;

	DoctorItemClickListener(CloudIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, DoctorIntroductionActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("doctorID", activity.doctorAdapter.getDoctor(position).getDoctorID());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
