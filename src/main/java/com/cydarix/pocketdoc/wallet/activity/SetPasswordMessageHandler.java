/*
 * Completes the set-pay-password screen. On code 1 it records that a pay password exists, caches
 * the setting and leaves for the next screen; code 100 toasts the error text.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;
import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class SetPasswordMessageHandler extends WeakHandler {
    
    final SettingPassWordActivity activity;
    
    SetPasswordMessageHandler(SettingPassWordActivity activity, Object obj) {
        super(obj);
        this.activity = activity;
    }
    
    @Override
    public void processMessage(Message msg) {
        switch (msg.what) {
        case 1:
            ToastUtils.show(activity, "设置成功");
            DoctorSetting doctor = IUEApplication.getDoctorSetting();
            doctor.setExistPayPassword(true);
            IUEApplication.cacheDoctorSetting(doctor);
            Intent intent;
            // paytopassword is true when the flow began at KeyActivity, so the user goes back
            // there; without it they land on MainActivity.
            if (activity.getIntent().getBooleanExtra("paytopassword", false)) {
                intent = new Intent(activity, KeyActivity.class);
            } else {
                intent = new Intent(activity, MainActivity.class);
            }
            // If the target is already in the task, the activities above it are cleared, which
            // takes the password screens off the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
            break;
        case 100:
            ToastUtils.show(activity, (String) msg.obj);
            break;
        }
    }
    
}
