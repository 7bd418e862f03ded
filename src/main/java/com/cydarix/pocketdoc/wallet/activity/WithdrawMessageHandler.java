/*
 * Passes the card list from LoadBankCardsTask to WithdrawCashActivity.showBankDialog. Only code 1
 * is handled; code 100 and any other value fall through the switch with no effect on the screen.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.BindingCardInfo;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class WithdrawMessageHandler extends WeakHandler {

    final WithdrawCashActivity activity;

    WithdrawMessageHandler(WithdrawCashActivity activity, Object obj) {
        super(obj);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void processMessage(Message msg) {
        switch (msg.what) {
        case 1:
            List<BindingCardInfo> bcList = (List<BindingCardInfo>) msg.obj;
            activity.showBankDialog(bcList);
            break;
        }
    }

}
