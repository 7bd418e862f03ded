package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

import com.cydarix.pocketdoc.utilities.ToastUtils;

class SaveClickListener implements View.OnClickListener {

	final NewDocumentActivity activity;
	
	SaveClickListener(NewDocumentActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		int count = activity.infoEdit.getText().length();
		// Notes of 250 characters or more get a toast; shorter ones go on through saveDocument.
		if (count < 250) {
			activity.saveDocument();
		} else {
			ToastUtils.show(activity, "备注字数超过限制");
		}
		
	}

}
