/*
 * Converts an async HTTP photo upload outcome into a message for activity.handler. A failure posts
 * code 100 with the throwable's message, and a success posts code 2 with the body parsed as a
 * long.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class NewDocumentUploadHandler extends AsyncHttpResponseHandler {
	
	final NewDocumentActivity activity;
	
	NewDocumentUploadHandler(NewDocumentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		Message msg = new Message();
		msg.what = 100;
		msg.obj = error.getMessage();
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(int i, Header[] headers, String s) {
		Message msg = new Message();
		msg.what = 2;
		// A body that is not a decimal long makes parseLong throw NumberFormatException here.
		msg.obj = Long.parseLong(s);
		activity.handler.sendMessage(msg);
	}

}
