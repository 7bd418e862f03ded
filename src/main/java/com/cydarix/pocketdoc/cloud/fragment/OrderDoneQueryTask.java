/*
 * Cancels the given order through the doctor-side service call in the background. It posts code 3
 * with the boolean result, or code 100 with the error text, to the fragment's handler. Code 3
 * refreshes the parent's tabs whatever the boolean is. arg1 stays 0, so pageNo is left alone on
 * error.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class OrderDoneQueryTask implements TaskExecutor.Task {

    private final QuestionRecordSimplifyModel orderModel;
    final CloudOrderListFragment fragment;

    OrderDoneQueryTask(CloudOrderListFragment fragment, QuestionRecordSimplifyModel orderModel) {
        this.fragment = fragment;
        this.orderModel = orderModel;
    }

    @Override
    public void run() {
        CoordinationCloudService service = new CoordinationCloudService();
        boolean result = service.cancelCloudOrderByDoctor(
                orderModel.getOrderID());
        Message message = new Message();

        if (service.isFailed()) {
            message.what = 100;
            message.obj = service.getErrorMsg();
        } else {
            message.what = 3;
            message.obj = result;
        }
        fragment.handler.sendMessage(message);
    }

}
