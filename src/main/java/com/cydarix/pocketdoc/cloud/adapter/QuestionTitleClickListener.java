/*
 * Forwards a tap on the row's question-title area to the adapter's RecordClickListener with action
 * code 0, together with the position and record captured when bound.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.view.View;

import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;

class QuestionTitleClickListener implements View.OnClickListener {

	final CloudOrderAdapter adapter;
	private final int position;
	private final QuestionRecordSimplifyModel model;

    QuestionTitleClickListener(CloudOrderAdapter cloudOrderAdapter, int position, QuestionRecordSimplifyModel model)
    {
        adapter = cloudOrderAdapter;
        this.position = position;
        this.model = model;
    }

	@Override
	public void onClick(View v) {
		 adapter.listener.onRecordClick(position, v, 0, model);
	}
}
