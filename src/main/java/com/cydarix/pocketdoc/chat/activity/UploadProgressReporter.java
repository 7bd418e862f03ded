/*
 * Converts upload status callbacks into code 6 handler messages that carry the status text
 * followed by a whole-number percentage.
 */
package com.cydarix.pocketdoc.chat.activity;

import android.os.Message;

import com.cydarix.pocketdoc.connection.StatusListener;

class UploadProgressReporter implements StatusListener {
    final UploadImageTask uploadTask;

    UploadProgressReporter(UploadImageTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onEvent(String msg, int totalLength, int uploadedLength) {
        // Multiplying by 1.0 avoids integer division. For example, 512 of 2048 bytes gives 0.25,
        // then 25 after the cast, shown as 25%.
        String num = (int) (uploadedLength / (totalLength * 1.0) * 100) + "%";
        Message m = new Message();
        m.what = 6;
        m.obj = msg + num;
        uploadTask.activity.messageHandler.sendMessage(m);
    }
}
