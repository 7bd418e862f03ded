/*
 * Handler for ServiceStateFragment replies. Every message first resets the list view and the
 * fragment's state. Code 1 shows a loaded page and records totalPages. Action reply codes switch
 * the fragment to its pending, cancelled or completed list, or reload it. Code 100 reports an
 * error.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.os.Message;
import android.view.View;

import com.cydarix.pocketdoc.model.ClinicScheduleSimplifyInfo;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class ScheduleHandler extends WeakHandler {

	final ServiceStateFragment	owner;

	ScheduleHandler(ServiceStateFragment owner, Object target) {
		super(target);
		this.owner = owner;
	}

	@Override
	public void processMessage(Message msg) {
		// Runs for every code, including ones not handled below, so the list is reset and made
		// visible again before any branch.
		owner.orderListView.reset();
		owner.orderListView.setVisibility(View.VISIBLE);
		owner.resetState();
		String errText = null;
		switch (msg.what) {
			case 1 :
				ReturnResult result = (ReturnResult) msg.obj;
				List<ClinicScheduleSimplifyInfo> scheduleInfos = result.getListValue(
						"clinicScheduleSimplifyInfo", ClinicScheduleSimplifyInfo[].class);
				owner.totalPages = result.getValue("totalPages", Integer.class);
				owner.showOrders(scheduleInfos);
				break;

			case 3 :
			case 11 :
			case 12 :
				owner.showPendingOrders();
				break;

			case 4 :
			case 9 :
			case 10 :
				owner.showCancelledOrders();
				break;

			case 13 :
			case 14 :
				owner.showCompletedOrders();
				break;

			case 15 :
			case 16 :
				owner.reloadOrders();
				break;

			case 100 :
				// Moves currentPage back by one, e.g. from 3 to 2, when the failing task marked
				// the message with arg1=1.
				if (msg.arg1 == 1) {
					owner.currentPage--;
				}
				errText = (String) msg.obj;
				// 网络不可用时显示重试界面
				if (errText.equals("无法访问网络")) {
					owner.orderListView.setVisibility(View.INVISIBLE);
					// The list is hidden while the retry view shows; its button reloads through
					// RetryClickListener.
					owner.retryView.showRetryView("你的网络好像不太给力\n请检查您的手机是否联网", (String) msg.obj, new RetryClickListener(this));
				} else {
					ToastUtils.showToast(owner.getActivity(), errText);
				}
				break;
		}
	}

}
