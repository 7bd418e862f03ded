/*
 * Handles NewDocumentActivity task results after dismissing progress. Code 1 toasts, returns
 * RESULT_OK with backdata true and finishes. Code 2 records an uploaded photo id and frees the
 * bitmap. Code 100 toasts the error text.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class NewDocumentHandler extends WeakHandler {

	final NewDocumentActivity activity;
	
	NewDocumentHandler(NewDocumentActivity activity, Object o) {
		super(o);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgress();
        switch (msg.what) {
        case 1:
        		ToastUtils.show(activity, "保存成功");
    			Intent data = new Intent();
				data.putExtra("backdata", true);
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
			break;
        case 2:
        		// Unboxing needs obj to be a Long, as NewDocumentUploadHandler posts with code 2.
        		long photoId = (Long) msg.obj;
        		// The toast tagged uploadpicture is cleared before the success toast is shown.
        		ToastUtils.clear("uploadpicture");
				ToastUtils.show(activity, "上传成功");
				activity.updateSelectedItem(photoId);
				activity.recycleBitmap();
			break;
        case 100:
        		ToastUtils.show(activity, (String) msg.obj);
			break;
        }
	}
	
}
