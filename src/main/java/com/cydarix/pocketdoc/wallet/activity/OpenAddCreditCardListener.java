/*
 * Opens AddCreditCardActivity from the credit card list screen with no extras, leaving
 * CreditCardActivity on the back stack beneath it.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;
import android.view.View;

class OpenAddCreditCardListener implements View.OnClickListener {

    final CreditCardActivity activity;

    OpenAddCreditCardListener(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddCreditCardActivity.class);
        activity.startActivity(intent);
    }

}
