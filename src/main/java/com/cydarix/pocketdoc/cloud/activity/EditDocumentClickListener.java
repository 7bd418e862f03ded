/*
 * Click handler that acts only while the activity's ableToUpload flag is set; otherwise a click
 * does nothing. It opens NewDocumentActivity for a result with the member type, question id and
 * order id, using requestCodeUpload as the request code.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.view.View;

/** 添加按钮点击事件 */
class EditDocumentClickListener implements View.OnClickListener {
	final ShowDocumentActivity activity;

	EditDocumentClickListener(ShowDocumentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.ableToUpload) {
			Intent intent = new Intent(activity, NewDocumentActivity.class);
			intent.putExtra("memberType", activity.recordInfo.getMemberType());
			intent.putExtra("passdata", activity.questionId);
			intent.putExtra("orderId", activity.recordInfo.getOrderID());
			activity.startActivityForResult(intent, activity.requestCodeUpload);
		}
	}
}
