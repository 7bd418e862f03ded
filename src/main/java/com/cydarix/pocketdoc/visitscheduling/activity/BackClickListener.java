/*
 * Click handler that sends a tap straight to OrderInfoActivity's onBackPressed, so it behaves like
 * the back key.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {

	final OrderInfoActivity activity;

    BackClickListener(OrderInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
	{
		activity.onBackPressed();
	}
}
