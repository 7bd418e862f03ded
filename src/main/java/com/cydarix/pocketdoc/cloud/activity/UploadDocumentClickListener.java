package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.view.View;

/** 上传病例按钮点击事件 */
class UploadDocumentClickListener implements View.OnClickListener {
	/**
	 * Owning screen; ableToCommit decides whether the document screen may add entries.
	 */
	final OrderReceivingActivity activity;

	UploadDocumentClickListener(OrderReceivingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(activity, ShowDocumentActivity.class);

		intent.putExtra("info", activity.recordInfo);
		// Upload mode, with ableToUpload taken from the order's ableToCommit check.
		intent.putExtra("isUpload", true);
		intent.putExtra("ableToUpload", activity.ableToCommit);
		intent.putExtra("passdata", activity.questionId);
		activity.startActivity(intent);
	}
}
