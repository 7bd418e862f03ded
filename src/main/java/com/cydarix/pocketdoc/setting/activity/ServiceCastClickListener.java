/*
 * Forwards a click on the service-price screen to the activity to start the price save. The
 * clicked view is never examined, so every view this listener is set on triggers the same save.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ServiceCastClickListener implements OnClickListener {

    final ServiceCastActivity serviceActivity;

    ServiceCastClickListener(final ServiceCastActivity activity) {
        this.serviceActivity = activity;
    }

    /**
     * Only calls back into the activity's saveServicePrice.
     */
    @Override
    public void onClick(View arg0) {
        serviceActivity.saveServicePrice();
    }

}
