/*
 * Handler for VisitStateFragment that shows the record list from message 1 or a toast with the
 * error text from message 100; other codes are ignored.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.model.OrderStateRecord;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class VisitStateHandler extends WeakHandler {

	final VisitStateFragment	owner;

	VisitStateHandler(VisitStateFragment owner, Object target) {
		super(target);
		this.owner = owner;
	}

	@Override
	public void processMessage(Message msg) {
		switch (msg.what) {
			case 1 :
				// Unchecked cast; msg.obj is the list that LoadVisitStateTask put there.
				List<OrderStateRecord> records = (List<OrderStateRecord>) msg.obj;
				owner.showRecords(records);
				break;
				
			case 100 :
				ToastUtils.showToast(owner.getActivity(), (String) msg.obj);
				break;
		}
	}

}
