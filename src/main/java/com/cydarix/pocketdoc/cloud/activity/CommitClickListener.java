/*
 * Click handler that starts the consultation submit by calling submit on the owning
 * CommitCloudActivity, whichever view was clicked.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

/** 提交咨询按钮点击事件 */
class CommitClickListener implements View.OnClickListener {

	final CommitCloudActivity activity;

	CommitClickListener(CommitCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.submit();
	}
}
