/*
 * Applies background-task results to AddClinicActivity, choosing the action by msg.what. What 1
 * closes the screen with result 0, 2 stores the price and updates the fee label, 3 picks an
 * address, and 100 shows an error toast. Progress is dismissed first for every message.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.ServiceAddress;
import com.cydarix.pocketdoc.model.ServicePrice;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

/**
 * 处理填写排班信息界面任务返回的结果
 */
class AddClinicHandler extends WeakHandler {
    final AddClinicActivity activity;

    AddClinicHandler(AddClinicActivity activity, Object target) {
        super(target);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        this.activity.dismissProgress();
        switch (msg.what) {
        case 1:
            // ClinicActivity reloads its schedule when it receives result code 0.
            this.activity.setResult(0);
            this.activity.finish();
            break;
        case 2:
            // A null price clears the field, and saveClinic then refuses to submit.
            this.activity.servicePrice = (ServicePrice) msg.obj;
            if (this.activity.servicePrice != null) {
                int servicePrice = (int) this.activity.servicePrice.getServicePrice().doubleValue();
                this.activity.feeText.setText(servicePrice + "元/" + this.activity.servicePrice.getOnceTime() + "分钟");
            }
            break;
        case 3:
            List<ServiceAddress> addresses = (List<ServiceAddress>) msg.obj;

            // The list must not be null; an empty list keeps whatever address was already set.
            if (addresses.size() != 0) {
                // The first address in the list becomes the one used for the schedule.
                this.activity.serviceAddress = addresses.get(0);
            }
            // 显示地址信息
            if (this.activity.serviceAddress != null) {
                this.activity.addressText.setText(this.activity.wrapAddress(this.activity.serviceAddress.getServiceProvince()
                		+this.activity.serviceAddress.getServiceCity()
                		+this.activity.serviceAddress.getServiceRegion()
                		+this.activity.serviceAddress.getServiceAddress()));
            } else {
                this.activity.addressText.setText("您还没有地址，赶快创建吧");
            }
            break;
        case 100:
            ToastUtils.show(activity, (String) msg.obj);
            break;
        default:
            break;
        }
    }
}
