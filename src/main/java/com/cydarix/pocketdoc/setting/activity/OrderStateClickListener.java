/*
 * Binds one order state and service type to a view, so that a click forwards both, with the
 * clicked view, to AppointDetailActivity.onStateButtonClick.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.view.View;

import com.cydarix.pocketdoc.enums.ServiceType;
import com.cydarix.pocketdoc.model.OtherOrderState;

/**
 * 功能描述：订单状态点击事件
 * 
 */
class OrderStateClickListener implements View.OnClickListener {

	private final OtherOrderState orderState;
	private final ServiceType serviceType;
	final AppointDetailActivity activity;

	OrderStateClickListener(AppointDetailActivity activity, OtherOrderState orderState,
			ServiceType serviceType) {
		this.activity = activity;
		this.orderState = orderState;
		this.serviceType = serviceType;
	}

	@Override
	public void onClick(View v) {
		activity.onStateButtonClick(v, orderState, serviceType);
	}

}
