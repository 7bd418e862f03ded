/*
 * Main-thread dispatcher for OrderReceivingActivity task results, where every message dismisses
 * progress first, including unknown codes.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.QuestionRecord;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

/**
 * Handles OrderReceivingActivity results after dismissing progress: 1 returns to main, 2 shows a
 * record, 3 sets ableToCommit, 100 toasts the error.
 */
class OrderReceivingHandler extends WeakHandler {

	final OrderReceivingActivity activity;
	
	OrderReceivingHandler(OrderReceivingActivity activity, Object o) {
		super(o);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgress();
		switch (msg.what) {
		case 1:
			activity.backToMain();
			break;
		case 2:
			// showRecord receives the record exactly as sent, without a null check.
			QuestionRecord record = (QuestionRecord) msg.obj;
			activity.showRecord(record);
			break;
		case 3:
			// Unboxing throws NullPointerException on a null obj, and ClassCastException if obj is
			// not a Boolean.
			activity.ableToCommit = (Boolean) msg.obj;
			break;
		case 100:
			ToastUtils.show(activity, (String) msg.obj);
			break;
		}
	}

}
