package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.WalletType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.service.WalletService;

/**
 * 读取钱包余额
 *
 */
class WalletDoctorLoader implements TaskExecutor.Task {
	/**
	 * Result goes back through activity.handler: what 0 carries the balance as an Integer,
	 * what 100 the service's error message.
	 */
	final WalletActivity activity;

    /**
     * 构造函数
     * @param activity
     */
	WalletDoctorLoader(WalletActivity activity) {
        this.activity = activity;
    }

	/**
	 * 运行
	 * @see com.cydarix.pocketdoc.service.TaskExecutor.Task#run()
	 */
	@Override
	public void run() {
		WalletService walletService = new WalletService();
		int balance = walletService.getWalletBalance(IUEApplication.userId, WalletType.Doctor);
		Message m = new Message();
		// Failure is read from the service flag, not from the balance value, so a zero balance
		// still counts as success.
		if (walletService.isFailed()) {
			m.what = 100;
			m.obj = walletService.getErrorMsg();
        }
		else {
			m.what = 0;
			m.obj = balance;
		}

    	activity.handler.sendMessage(m);
	}
}
