/*
 * Receives the results of LoadCreditCardsTask for CreditCardActivity: code 1 carries the bound
 * card list to show, and code 100 carries error text to toast.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.BindingCardInfo;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class CreditCardMessageHandler extends WeakHandler {

    final CreditCardActivity activity;

    CreditCardMessageHandler(CreditCardActivity activity, Object obj) {
        super(obj);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void processMessage(Message msg) {
        // Hides the progress indicator before the switch, so it closes for every code, including
        // codes neither case handles.
        activity.dismissProgress();
        switch (msg.what) {
        case 1:
            List<BindingCardInfo> list = (List<BindingCardInfo>) msg.obj;
            activity.showCards(list);
            break;
        case 100:
            ToastUtils.show(activity, (String) msg.obj);
            break;
        }
    }

}
