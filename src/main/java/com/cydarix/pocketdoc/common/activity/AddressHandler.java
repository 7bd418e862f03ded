/*
 * Turns AddressActivity task results into screen actions, and dismisses progress for every
 * message. On what 1 (add or update succeeded) it caches a default address and finishes with
 * result 2. On what 2 (delete succeeded) it finishes with result 6. On what 100 it toasts the
 * error text and keeps the screen open.
 */
package com.cydarix.pocketdoc.common.activity;

import android.os.Message;

import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class AddressHandler extends WeakHandler {

	final AddressActivity activity;

	AddressHandler(AddressActivity activity,Object mOwner) {
		super(mOwner);
		this.activity=activity;
	}

	@Override
	public void processMessage(Message msg) {
		activity.dismissProgress();
		switch (msg.what) {

		case 1:
			
			activity.saveDefaultAddress();
			
			
			activity.setResult(2);
			activity.finish();
			break;

		case 100:
			ToastUtils.show(activity, (String) msg.obj);

			break;

		case 2:
			activity.setResult(6);
			activity.finish();
			break;

		default:
			break;
		}
	}

}
