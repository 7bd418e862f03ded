/*
 * Retry button handler that reaches ClinicActivity through the ClinicMessageHandler that created
 * it and calls initOther on it.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.View;

class RetryClickListener implements android.view.View.OnClickListener {

	final ClinicMessageHandler listener;

    RetryClickListener(ClinicMessageHandler listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(View v)
    {
        listener.activity.initOther();
    }
}
