/*
 * Fetches the current user's bound bank cards through WalletService and posts the outcome to
 * WithdrawCashActivity's handler, where code 1 opens the bank selection dialog.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.BindingCardInfo;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.service.WalletService;

import java.util.List;

class LoadBankCardsTask implements TaskExecutor.Task {

    final WithdrawCashActivity activity;

    LoadBankCardsTask(WithdrawCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WalletService service = new WalletService();
        List<BindingCardInfo> bcList = service.getBindingCards(IUEApplication.userId);
        Message msg = new Message();
        // Success is judged by the service's isFailed flag, not by the returned list. On failure,
        // code 100 carries getErrorMsg's text and the list is dropped.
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
