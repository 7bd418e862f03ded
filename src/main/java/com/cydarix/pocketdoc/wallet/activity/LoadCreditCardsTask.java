/*
 * Fetches the current user's bound bank cards and posts them to CreditCardActivity's handler,
 * which shows them for code 1 and toasts the text for code 100.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.BindingCardInfo;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.service.WalletService;

import java.util.List;

class LoadCreditCardsTask implements TaskExecutor.Task {

    final CreditCardActivity activity;

    LoadCreditCardsTask(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WalletService service = new WalletService();
        List<BindingCardInfo> bcList = service.getBindingCards(IUEApplication.userId);
        Message msg = new Message();
        // The isFailed flag, not the returned list, picks the code; a failed call sends
        // getErrorMsg's text in place of the list.
        if (service.isFailed()) {
            msg.what = 100;
            msg.obj = service.getErrorMsg();
        } else {
            msg.what = 1;
            msg.obj = bcList;
        }
        activity.handler.sendMessage(msg);
    }

}
