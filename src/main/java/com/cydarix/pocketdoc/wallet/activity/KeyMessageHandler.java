/*
 * Receives VerifyPayPasswordTask results for KeyActivity: code 0 passes the server's ReturnResult
 * to handleResult, and code 100 shows the error text.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class KeyMessageHandler extends WeakHandler {

    final KeyActivity activity;

    KeyMessageHandler(KeyActivity activity, Object obj) {
        super(obj);
        this.activity = activity;
    }

    @Override
    public void processMessage(Message msg) {
        // Progress is dismissed before the switch for every code, so the spinner closes whether
        // the request succeeded or failed.
        activity.dismissProgress();
        switch (msg.what) {
        case 0:
            ReturnResult result = (ReturnResult) msg.obj;
            activity.handleResult(result);
            break;
        case 100:
            ToastUtils.show(activity, (String) msg.obj);
            break;
        }
    }

}
