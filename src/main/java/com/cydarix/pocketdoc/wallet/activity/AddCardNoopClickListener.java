/*
 * Click listener tied to an AddCreditCardActivity whose onClick takes no action, so a click on its
 * view does nothing.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.view.View;

class AddCardNoopClickListener implements View.OnClickListener {

    final AddCreditCardActivity activity;

    AddCardNoopClickListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
