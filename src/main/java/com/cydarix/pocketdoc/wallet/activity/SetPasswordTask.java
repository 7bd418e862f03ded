/*
 * Saves activity.password as the user's pay password through WalletService and posts code 1 or 100
 * to SettingPassWordActivity's handler.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.service.WalletService;

class SetPasswordTask implements TaskExecutor.Task {
    
    final SettingPassWordActivity activity;
    
    SetPasswordTask(SettingPassWordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        WalletService walletService = new WalletService();
        boolean failed = walletService.savePayPassword(IUEApplication.userId, activity.password);
        Message msg = new Message();
        // The code comes from isFailed, not from the returned boolean; on failure, code 100
        // carries getErrorMsg's text for the handler to toast.
        if (walletService.isFailed()) {
            msg.what = 100;
            msg.obj = walletService.getErrorMsg();
        } else {
            msg.what = 1;
            msg.obj = failed;
        }
        activity.handler.sendMessage(msg);
    }
    
}
