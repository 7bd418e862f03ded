/*
 * Turns an async HTTP upload result into a message on DiagnosisActivity.loadCallback. A failure
 * posts code 100 with a fixed upload-failed text, and a success posts code 2 with the response
 * body as a long id.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class DiagnosisUploadHandler extends AsyncHttpResponseHandler {
	
	final DiagnosisActivity activity;
	
	DiagnosisUploadHandler(DiagnosisActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		Message msg = new Message();
		msg.what = 100;
		msg.obj = "上传失败";
		activity.loadCallback.sendMessage(msg);
	}

	@Override
	public void onSuccess(int i, Header[] headers, String s) {
		Message msg = new Message();
		msg.what = 2;
		// Long.parseLong throws NumberFormatException if the body is not a plain decimal number.
		msg.obj = Long.parseLong(s);
		activity.loadCallback.sendMessage(msg);
	}

}
