/*
 * Loads one page of the doctor wallet's transaction records for the current user on a TaskExecutor
 * thread and hands the outcome to activity.handler after 850 ms, with what 1 carrying the
 * ReturnResult on success and what 100 carrying the error message on failure.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.WalletType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.service.WalletService;

/**
 * 钱包交易记录获取
 *
 */
class WalletRefresher implements TaskExecutor.Task {
	final WalletActivity activity;


    WalletRefresher(WalletActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {
		WalletService walletService = new WalletService();
		// pageIndex is read when the task runs, so the activity sets the wanted page before
		// executing it.
		ReturnResult result = walletService.getWalletRecords(IUEApplication.userId, WalletType.Doctor, activity.pageIndex);
		Message m = new Message();
		if (walletService.isFailed()) {
			m.what = 100;
			// arg1 set to 1 marks a page-load failure, so the handler steps a load-more's
			// pageIndex back.
			m.arg1 = 1;
			m.obj = walletService.getErrorMsg();
        }
		else {
			m.what = 1;
			m.obj = result;
		}

    	activity.handler.sendMessageDelayed(m, 850L);
	}
}
