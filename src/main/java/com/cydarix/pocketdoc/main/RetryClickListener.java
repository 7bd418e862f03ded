/*
 * Retry handler for the schedule error view; a click reruns the visit fragment's loadData, which
 * requests schedules again.
 */
package com.cydarix.pocketdoc.main;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final VisitScheduleHandler handler;

	RetryClickListener(VisitScheduleHandler handler) {

		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.visitFragment.loadData();

	}

}
