/*
 * Background task that loads one page of cloud orders for the current user, using the fragment's
 * pageNo, and hands the outcome to the fragment's handler. On failure the message is what=100,
 * arg1=1 with the error text; on success it is what=0 with the ReturnResult.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class DelayedQueryTask implements TaskExecutor.Task {
    final CloudOrderListFragment owner;

    DelayedQueryTask(CloudOrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CoordinationCloudService service = new CoordinationCloudService();
        ReturnResult result = service.getCoordinationCloudOrderInfo(IUEApplication.userId, owner.pageNo);
        Message msg = new Message();
        if (service.isFailed()) {
            msg.what = 100;
            msg.arg1 = 1;
            msg.obj = service.getErrorMsg();
        } else {
            msg.what = 0;
            msg.obj = result;
        }
        // Delivered 850 ms later rather than immediately, so the handler sees it after that delay
        // even when the request returns fast.
        owner.handler.sendMessageDelayed(msg, 850L);
    }
}
