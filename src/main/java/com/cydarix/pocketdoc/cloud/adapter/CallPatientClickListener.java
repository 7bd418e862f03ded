/*
 * Forwards a tap on a record's call-patient area to the adapter's RecordClickListener with action
 * code 2, passing the position and record captured at bind time.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.view.View;

import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;

class CallPatientClickListener implements View.OnClickListener {

	final CloudOrderAdapter adapter;
	private final int position;
	private final QuestionRecordSimplifyModel model;

    CallPatientClickListener(CloudOrderAdapter cloudOrderAdapter,int position, QuestionRecordSimplifyModel model)
    {
        adapter = cloudOrderAdapter;
        this.position = position;
        this.model = model;
    }

	@Override
	public void onClick(View v) {
		adapter.listener.onRecordClick(position, v, 2, model);
	}
}
