/*
 * Drives the pay-password reset screen from task results. Code 1 from SendCodeTask starts the
 * resend countdown, code 2 from ValidateCodeTask carries the check result, and code 100 carries
 * error text from either task.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;
import android.os.Message;

import com.cydarix.pocketdoc.enums.ValidatingCodeResult;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class ForgetPasswordMessageHandler extends WeakHandler {

    final ForgetPayPasswordActivity activity;

    ForgetPasswordMessageHandler(ForgetPayPasswordActivity activity, Object obj) {
        super(obj);
        this.activity = activity;
    }

    @Override
    public void processMessage(Message msg) {
        switch (msg.what) {
        case 1:
            activity.startCountDown();
            break;
        case 2:
            ValidatingCodeResult st = (ValidatingCodeResult) msg.obj;
            // On success the cached DoctorSetting is marked as having a pay password and the user
            // moves on to set a new one. The paytopassword flag is passed along so
            // SetPasswordMessageHandler later returns to KeyActivity rather than MainActivity.
            if (st == ValidatingCodeResult.ValidatingSuccess) {
                DoctorSetting doctor = IUEApplication.getDoctorSetting();
                doctor.setExistPayPassword(true);
                IUEApplication.cacheDoctorSetting(doctor);
                Intent intent = new Intent(activity, SettingPassWordActivity.class);
                intent.putExtra("paytopassword", activity.getIntent().getBooleanExtra("paytopassword", false));
                activity.startActivity(intent);
            } else {
                ToastUtils.show(activity, st.getDisplayName());
            }
            break;
        case 100:
            // Only SendCodeTask sets arg1 to 1, and only on a failed send, so the code button is
            // enabled again for a retry.
            if (msg.arg1 == 1) {
                activity.validationButton.setEnabled(true);
            }
            ToastUtils.show(activity, (String) msg.obj);
            break;
        }
    }
}
