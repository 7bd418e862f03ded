/*
 * Opens WithdrawCashActivity from the wallet screen for a result, with request code 0 tagging what
 * comes back to WalletActivity.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;
import android.view.View;

class OpenWithdrawListener implements View.OnClickListener {

    final WalletActivity activity;

    OpenWithdrawListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WithdrawCashActivity.class);
        activity.startActivityForResult(intent, 0);
    }

}
