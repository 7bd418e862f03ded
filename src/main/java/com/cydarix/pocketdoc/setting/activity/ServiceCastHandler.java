/*
 * Applies background results on the service-price screen's handler after hiding its progress
 * dialog. Message 1 stores a loaded ServicePrice and fills the form when it is non-null. Message 2
 * marks a finished save: in mode 1 it copies the once-time and price into the global doctor
 * setting and re-caches it, then closes the screen with a result. Message 100 shows the error
 * text.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.model.ServicePrice;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class ServiceCastHandler extends WeakHandler {
    final ServiceCastActivity serviceActivity;

    ServiceCastHandler(ServiceCastActivity activity, Object reference) {
        super(reference);
        this.serviceActivity = activity;
    }

    public void onMessage(Message msg) {

        serviceActivity.dismissProgress();

        switch (msg.what) {
        case 1:
            // The field is assigned even when obj is null, so a null result replaces any earlier
            // price.
            serviceActivity.servicePrice = (ServicePrice) msg.obj;
            if (serviceActivity.servicePrice != null) {
                // 将从服务器获取数据,存放在对应参数中
                serviceActivity.fillServiceInfo();
            }

            break;
        case 2:
            // Only mode 1 updates the cached clinic price and once-time; every other mode just
            // closes.
            if (serviceActivity.mode == 1) {
                DoctorSetting doctorSetting = IUEApplication.getDoctorSetting();

                doctorSetting.setOnceTime(serviceActivity.servicePrice.getOnceTime());
                doctorSetting.setClinicPrice(serviceActivity.servicePrice.getServicePrice());

                // 将个人的信息全部设置到IUEApplication中
                IUEApplication.cacheDoctorSetting(doctorSetting);
            }
            serviceActivity.finishWithResult();
            break;
        case 100:
            ToastUtils.show(serviceActivity, (String) msg.obj);
            break;
        default:
            break;
        }
    }

}
