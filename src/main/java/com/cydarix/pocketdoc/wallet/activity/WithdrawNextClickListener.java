/*
 * Next-button listener on the withdraw screen; every click goes to submitWithdraw, which does the
 * card and amount checks.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.view.View;

class WithdrawNextClickListener implements View.OnClickListener {

    final WithdrawCashActivity activity;

    WithdrawNextClickListener(WithdrawCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitWithdraw();
    }

}
