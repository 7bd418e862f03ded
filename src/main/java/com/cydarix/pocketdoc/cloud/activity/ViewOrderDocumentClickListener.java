/*
 * Opens ShowDocumentActivity in view mode with the record under "info", isUpload false and the
 * question id under "passdata". With isUpload false, SubmitDocumentTask picks the description type
 * from the record's member type.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.view.View;

/** 查看订单病历信息 */
class ViewOrderDocumentClickListener implements View.OnClickListener {
	final OrderReceivingActivity activity;

	ViewOrderDocumentClickListener(OrderReceivingActivity activity) {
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
