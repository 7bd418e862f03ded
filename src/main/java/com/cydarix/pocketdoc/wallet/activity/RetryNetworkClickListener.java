/*
 * Retry action on the offline notice: it reaches WalletActivity through the handler and reruns
 * initOther to reload.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.view.View;

class RetryNetworkClickListener implements View.OnClickListener {

    final WalletMessageHandler handler;
    
    RetryNetworkClickListener(WalletMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.initOther();
    }

}
