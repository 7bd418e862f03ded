/*
 * Main-thread handler for ServiceManagementActivity's price tasks: what 100 toasts the error, 1
 * shows the loaded price list, and 2 follows a successful price update.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class ServiceManagementMessageHandler extends WeakHandler {

	final ServiceManagementActivity activity;

    ServiceManagementMessageHandler(ServiceManagementActivity activity, Object context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 100:
			ToastUtils.showToast(activity, (String)msg.obj);
			break;

		case 1:
			List prices = (List)msg.obj;
			activity.showPrices(prices);
			break;

		case 2:
			// After an update, clinicPrice's once-time and price are copied into the application's
			// doctor setting and saved before returnResult is called; codes without a case are
			// ignored.
			DoctorSetting doctorSetting = IUEApplication.getDoctorSetting();
            doctorSetting.setOnceTime(activity.clinicPrice.getOnceTime());
            doctorSetting.setClinicPrice(activity.clinicPrice.getServicePrice());
            IUEApplication.saveDoctorSetting(doctorSetting);
			activity.returnResult();
			break;
		}
	}
}
