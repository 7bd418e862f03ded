/*
 * Forwards a tap on a record's call-doctor area to the adapter's RecordClickListener with action
 * code 1, along with the position and record captured when the row was bound.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.view.View;

import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;

class CallDoctorClickListener implements View.OnClickListener {

	final CloudOrderAdapter adapter;
	private final int position;
	private final QuestionRecordSimplifyModel model;             

    CallDoctorClickListener(CloudOrderAdapter cloudOrderAdapter,int position, QuestionRecordSimplifyModel model)
    {
        adapter = cloudOrderAdapter;
        this.position = position;
        this.model = model;
    }

	@Override
	public void onClick(View v) {
		 adapter.listener.onRecordClick(position, v, 1, model);
	}
}
