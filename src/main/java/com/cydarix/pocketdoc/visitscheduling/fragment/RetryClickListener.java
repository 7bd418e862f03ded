/*
 * Retry-button listener that restarts loading by calling loadData on the ScheduleHandler's owning
 * fragment.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final ScheduleHandler	handler;

	RetryClickListener(ScheduleHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.owner.loadData();
	}

}
