/*
 * Forwards a tap on the row's left button to the adapter's RecordClickListener with action code 5.
 * The code is the same whatever label bindItem gave the button.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.view.View;

import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;

class LeftButtonClickListener implements View.OnClickListener {

	final CloudOrderAdapter adapter;
	private final int position;
	private final QuestionRecordSimplifyModel model;

    LeftButtonClickListener(CloudOrderAdapter cloudOrderAdapter,int position, QuestionRecordSimplifyModel model)
    {
        adapter = cloudOrderAdapter;
        this.position = position;
        this.model = model;
    }

	@Override
	public void onClick(View v) {
		 adapter.listener.onRecordClick(position, v, 5, model);
	}
}
