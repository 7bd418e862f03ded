/*
 * Turns the picture upload's HTTP outcome into messages for the person-data handler. Failure
 * becomes message 100 with a fixed failure text. Success becomes message 2 with the response body
 * parsed as the new picture ID.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class PictureUploadResponseHandler extends AsyncHttpResponseHandler {
    final PersonDataActivity personActivity;

    PictureUploadResponseHandler(PersonDataActivity activity) {
        this.personActivity = activity;
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        Message pictureMsg = new Message();
        pictureMsg.what = 100;
        pictureMsg.obj = "上传失败";
        personActivity.handler.sendMessage(pictureMsg);
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, String arg2) {
        Message pictureMsg = new Message();
        pictureMsg.what = 2;
        // The body must be a plain decimal number. Anything else makes Long.parseLong throw
        // NumberFormatException here, and no message is sent.
        pictureMsg.obj = Long.parseLong(arg2);
        personActivity.handler.sendMessage(pictureMsg);
    }
}
