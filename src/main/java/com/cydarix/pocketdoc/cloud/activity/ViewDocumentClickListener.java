/*
 * Opens ShowDocumentActivity in view mode with the record, isUpload set to false and the question
 * id. Unlike UploadDocumentClickListener, it passes no ableToUpload extra.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.view.View;

/** 查看病例按钮点击事件 */
class ViewDocumentClickListener implements View.OnClickListener {
	final OrderReceivingActivity activity;

	ViewDocumentClickListener(OrderReceivingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(activity, ShowDocumentActivity.class);

		intent.putExtra("info", activity.recordInfo);
		intent.putExtra("isUpload", false);
		intent.putExtra("passdata", activity.questionId);
		activity.startActivity(intent);
	}
}
