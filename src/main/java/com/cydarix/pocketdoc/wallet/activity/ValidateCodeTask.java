/*
 * Checks an entered reset code against the phone number through ShortMessageService and posts the
 * result to ForgetPayPasswordActivity's handler.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.ValidatingCodeResult;
import com.cydarix.pocketdoc.service.ShortMessageService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class ValidateCodeTask implements TaskExecutor.Task {

    final ForgetPayPasswordActivity activity;

    private final String code;

    ValidateCodeTask(ForgetPayPasswordActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        ShortMessageService smsService = new ShortMessageService();
        // code is the entered validation code. The phone number is read from phoneText and
        // trimmed.
        ValidatingCodeResult status = smsService.validateIdentifyingCode(code,
                activity.phoneText.getText().toString().trim());
        Message msg = new Message();
        // When the call itself fails, code 100 carries error text. Otherwise code 2 carries the
        // ValidatingCodeResult, which ForgetPasswordMessageHandler checks for ValidatingSuccess.
        if (smsService.isFailed()) {
            msg.what = 100;
            msg.obj = smsService.getErrorMsg();
        } else {
            msg.what = 2;
            msg.obj = status;
        }
        activity.handler.sendMessage(msg);
    }

}
