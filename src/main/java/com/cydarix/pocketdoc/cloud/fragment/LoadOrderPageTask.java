/*
 * Fetches page fragment.pageNo of the current user's cloud orders in the background. It posts the
 * ReturnResult as code 0, or the error text as code 100 with arg1 set to 1.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class LoadOrderPageTask implements TaskExecutor.Task {

    final CloudOrderListFragment fragment;

    LoadOrderPageTask(CloudOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CoordinationCloudService service = new CoordinationCloudService();
        ReturnResult result = service
                .getAllCloudOrderInfo(
                        IUEApplication.userId, fragment.pageNo);
        Message message = new Message();
        if (service.isFailed()) {
            message.what = 100;
            // arg1 1 tells OrderListHandler that this was a page load, so it winds pageNo back.
            message.arg1 = 1;
            message.obj = service.getErrorMsg();
        } else {
            message.what = 0;
            message.obj = result;
        }
        // The result reaches the handler 850 ms later instead of at once.
        fragment.handler.sendMessageDelayed(message, 850L);
    }

}
