/*
 * Applies the messages that appointment-detail work posts to the activity. Code 1 unpacks an order
 * result, code 100 shows an error toast, and codes 3 through 8 all refresh the list and close the
 * screen. The progress indicator is dismissed first for every message, including unknown codes.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.Order;
import com.cydarix.pocketdoc.model.OrderDetail;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.model.UserIntroduction;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class AppointDetailHandler extends WeakHandler {
	final AppointDetailActivity activity;

	AppointDetailHandler(AppointDetailActivity activity,
                         Object owner) {
		super(owner);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		this.activity.dismissProgress();
		switch (msg.what) {
		case 1:
			ReturnResult result = (ReturnResult) msg.obj;
			// The three entries are read by key from the result that AppointAddressTask sends and
			// are passed together to the activity.
			Order appoint = result.getValue("order", Order.class);
			UserIntroduction personIntroduction = result.getValue("userIntroduction", UserIntroduction.class);
			OrderDetail orderDetail = result.getValue("orderDetail", OrderDetail.class);
			AppointDetailActivity.dispatchOrderInfo(activity, appoint, personIntroduction, orderDetail);
			break;
		case 100:
			ToastUtils.showToast(activity, (String) msg.obj);
			break;
		case 5:
			activity.refreshListAndFinish();
			break;
		case 6:
			activity.refreshListAndFinish();
			break;
		case 7:
			activity.refreshListAndFinish();
			break;
		case 8:
			activity.refreshListAndFinish();
			break;
		case 3:
			activity.refreshListAndFinish();
			break;
		case 4:
			activity.refreshListAndFinish();
			break;
		default:
			break;
		}
	}
}
