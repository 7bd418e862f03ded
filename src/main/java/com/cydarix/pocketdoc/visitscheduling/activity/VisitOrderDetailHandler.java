/*
 * Shows the text carried by task messages 2 and 100 as toasts for the order detail screen and
 * ignores other codes; unlike AddClinicHandler it does not dismiss progress.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;

import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

/**
 * 处理个人主页订单详情界面任务返回的结果
 */
class VisitOrderDetailHandler extends WeakHandler {
    final VisitOrderDetailActivity activity;

    VisitOrderDetailHandler(VisitOrderDetailActivity activity, Object target) {
        super(target);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        // Both codes expect a String in message.obj.
        case 2:
            ToastUtils.show(VisitOrderDetailHandler.this.activity, (String) message.obj);
            break;
        case 100:
            ToastUtils.show(VisitOrderDetailHandler.this.activity, (String) message.obj);
            break;
        default:
            break;
        }
    }
}
