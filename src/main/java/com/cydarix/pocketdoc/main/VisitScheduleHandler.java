/*
 * Main-thread receiver for VisitFragment schedule results; every message first resets progress.
 * what 100 hides the content and the empty tip, then shows a retry view with obj as its detail
 * text. what 2 shows the content, reads the schedule list and both counts from the ReturnResult in
 * obj, and passes them on.
 */
package com.cydarix.pocketdoc.main;

import android.os.Message;
import android.view.View;

import com.cydarix.pocketdoc.model.ClinicScheduleSimplifyInfo;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class VisitScheduleHandler extends WeakHandler {

	final VisitFragment visitFragment;

	VisitScheduleHandler(VisitFragment host, Object strong) {
		super(strong);

		this.visitFragment = host;
	}

	@Override
	public void handleMessage(Message msg) {
		visitFragment.resetProgress();
		switch (msg.what) {
		case 100:
			visitFragment.progressLayout.setVisibility(View.VISIBLE);
			visitFragment.emptyTipView.setVisibility(View.GONE);
			visitFragment.contentFrame.setVisibility(View.GONE);
			visitFragment.contentLayout.setVisibility(View.GONE);
			visitFragment.showRetryView("你的网络好像不太给力\n请检查您的手机是否联网",
					(String) msg.obj, new RetryClickListener(this));

			break;
		case 2:
			visitFragment.progressLayout.setVisibility(View.GONE);
			visitFragment.contentFrame.setVisibility(View.VISIBLE);
			visitFragment.contentLayout.setVisibility(View.VISIBLE);

			ReturnResult result = (ReturnResult) msg.obj;
			List<ClinicScheduleSimplifyInfo> schedules = result.getListValue(
					"ClinicScheduleSimplifyInfo",
					ClinicScheduleSimplifyInfo[].class);
			// The counts are stored before showSchedules, which reads them to draw the circle and
			// choose the empty tip.
			visitFragment.waitingCount = result.getValue(
					"waitingCount", Integer.class);
			visitFragment.totalCount = result.getValue("totalCount",
					Integer.class);
			visitFragment.showSchedules(schedules);
			break;
		default:
			break;
		}
	}
}
