/*
 * Asks ShortMessageService to send a password-reset code to the given phone and posts the outcome
 * to ForgetPayPasswordActivity's handler.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.MessageTemplate;
import com.cydarix.pocketdoc.service.ShortMessageService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class SendCodeTask implements TaskExecutor.Task {

    final ForgetPayPasswordActivity activity;

    private final String phone;

    SendCodeTask(ForgetPayPasswordActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void run() {
        ShortMessageService smsService = new ShortMessageService();
        // The returned boolean is treated as a failure flag, unlike the other tasks here, which
        // check isFailed.
        boolean failed = smsService.sendIdentifyingCode(phone,
                MessageTemplate.ResetPassword);
        ToastUtils.log("validationrequest");
        Message msg = new Message();
        if (failed) {
            msg.what = 100;
            // arg1 set to 1 marks a send failure, so ForgetPasswordMessageHandler enables the code
            // button again; code 1 on success starts the countdown.
            msg.arg1 = 1;
            msg.obj = smsService.getErrorMsg();
        } else {
            msg.what = 1;
            msg.obj = smsService.getErrorMsg();
        }
        activity.handler.sendMessage(msg);
    }

}
