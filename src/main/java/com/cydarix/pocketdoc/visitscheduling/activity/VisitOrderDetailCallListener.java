package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.View;

/**
 * 处理拨打电话按钮的点击事件
 */
class VisitOrderDetailCallListener implements View.OnClickListener {
    final VisitOrderDetailActivity activity;

    VisitOrderDetailCallListener(VisitOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The call icon triggers the call request, which is skipped while orderId is 0.
        this.activity.callOrderUser();
    }
}
