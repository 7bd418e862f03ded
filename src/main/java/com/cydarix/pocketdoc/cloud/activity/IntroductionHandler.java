/*
 * Receives the doctor-introduction load result for DoctorIntroductionActivity. Code 1 stores the
 * DoctorIntroduction in activity.doctor and renders it, and code 100 toasts the error text.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.DoctorIntroduction;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class IntroductionHandler extends WeakHandler {

	final DoctorIntroductionActivity activity;

	IntroductionHandler(DoctorIntroductionActivity activity, Object o) {
		super(o);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.doctor = (DoctorIntroduction) msg.obj;
			// A null result is still stored, but showDoctor is skipped.
			if (activity.doctor != null) {
				activity.showDoctor();
			}
			break;
		case 100:
			ToastUtils.show(activity, (String) msg.obj);
			break;
		}
	}

}
