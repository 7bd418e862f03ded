/*
 * Opens SupportBankActivity from AddCreditCardActivity with no extras; AddCreditCardActivity stays
 * beneath it, so going back returns to it.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;
import android.view.View;

class SupportBankClickListener implements View.OnClickListener {

    final AddCreditCardActivity activity;

    SupportBankClickListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SupportBankActivity.class);
        activity.startActivity(intent);
    }

}
