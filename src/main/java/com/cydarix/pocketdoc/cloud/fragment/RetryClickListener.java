/*
 * Retry button action from the network-error view; it reloads orders for the current pageNo.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final OrderListHandler handler;

    RetryClickListener(OrderListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.fragment.loadOrders();
    }

}
