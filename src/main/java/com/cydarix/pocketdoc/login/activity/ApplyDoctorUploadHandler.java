/*
 * Turns HTTP upload callbacks for an application picture into messages on the activity's
 * resultCallback. A failure posts code 100, progress posts code 3 or 4 depending on pictureIndex,
 * and a string success body is parsed as the picture id and posted as code 2.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class ApplyDoctorUploadHandler extends AsyncHttpResponseHandler {
	final ApplyDoctorActivity activity;
	ApplyDoctorUploadHandler(ApplyDoctorActivity x) {
		this.activity = x;
	}
	@Override
	public void onFailure(Throwable error, String content) {
		// Handle failed response
		Message message = new Message();
		message.what = 100;
		message.obj = "上传失败";
		this.activity.resultCallback.sendMessage(message);
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		// 3 is the qualification picture's progress, 4 the ID cards', in percent.
		Message message = new Message();
		message.what = this.activity.pictureIndex == 0 ? 3 : 4;
		// Multiplying as a long first keeps large byte counts from overflowing an int; for
		// example, 512 of 2048 bytes gives 25. A totalSize of 0 throws ArithmeticException.
		message.obj = (int) (bytesWritten * 100L / totalSize);
		this.activity.resultCallback.sendMessage(message);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responsePicPath) {
		Message message = new Message();
		message.what = 2;
		// A body that is not a number makes parseLong throw NumberFormatException.
		message.obj=Long.parseLong(responsePicPath);
		this.activity.resultCallback.sendMessage(message);

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
		super.onSuccess(statusCode, headers, responseString);
	}
}
