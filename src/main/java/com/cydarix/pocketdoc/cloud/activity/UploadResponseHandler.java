/*
 * Upload callback that reports to CommitCloudActivity's loadCallback. Failure posts code 100 with
 * a fixed message. Success parses the response body as the new picture id and posts it as code 2,
 * and a body that is not a plain number makes parseLong throw NumberFormatException.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/** 上传回调 */
class UploadResponseHandler extends AsyncHttpResponseHandler {

	final CommitCloudActivity activity;

	UploadResponseHandler(CommitCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable throwable, String string) {
		Message message = new Message();
		message.what = 100;
		message.obj = "上传失败";
		activity.loadCallback.sendMessage(message);
	}

	@Override
	public void onSuccess(int i, Header ch[], String s) {
		Message message = new Message();
		message.what = 2;
		message.obj = Long.parseLong(s);
		activity.loadCallback.sendMessage(message);
	}
}
