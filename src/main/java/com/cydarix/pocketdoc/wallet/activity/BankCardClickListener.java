/*
 * Handles a tap on the withdraw screen's bank row. When the cached binding card's ID is 0 (no card
 * bound), it sends the user to add one; otherwise it loads the bound cards for selection.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.view.View;

import com.cydarix.pocketdoc.global.IUEApplication;

class BankCardClickListener implements View.OnClickListener {
    
    final WithdrawCashActivity activity;
    
    BankCardClickListener(WithdrawCashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (IUEApplication.getDoctorSetting().getBindingCardInfo().getCardID() == 0) {
            activity.addCard();
        } else {
            activity.loadBankCards();
        }
    }
    
}
