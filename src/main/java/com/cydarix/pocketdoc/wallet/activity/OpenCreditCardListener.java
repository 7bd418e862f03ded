/*
 * Opens CreditCardActivity from the wallet screen with a plain intent and no extras;
 * WalletActivity stays open beneath it.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;
import android.view.View;

class OpenCreditCardListener implements View.OnClickListener {

    final WalletActivity activity;

    OpenCreditCardListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreditCardActivity.class);
        activity.startActivity(intent);
    }

}
