/*
 * Sends the withdrawal to WalletService with KeyActivity's card ID and amount plus the entered pay
 * password. It posts the ReturnResult as code 0, or error text as code 100.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.service.WalletService;

class VerifyPayPasswordTask implements TaskExecutor.Task {

    final KeyActivity activity;

    private final String password;

    VerifyPayPasswordTask(KeyActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void run() {
        WalletService walletService = new WalletService();
        // The cardID and withdrawAmount extras that WithdrawCashActivity sends to KeyActivity hold
        // the card ID and the amount times 100; the fields read here are KeyActivity's own.
        ReturnResult result = walletService.withdrawCash(IUEApplication.userId, activity.cardId,
                activity.withdrawAmount, password);
        Message msg = new Message();
        if (walletService.isFailed()) {
            msg.what = 100;
            msg.obj = walletService.getErrorMsg();
        } else {
            msg.what = 0;
            msg.obj = result;
        }
        activity.handler.sendMessage(msg);
    }
}
