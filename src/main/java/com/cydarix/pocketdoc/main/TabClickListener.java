/*
 * Click listener shared by MainActivity's tabs. It marks only the clicked tab as selected, shows
 * the page at its index, and for index 1 also reloads visit schedules.
 */
package com.cydarix.pocketdoc.main;

import android.view.View;
import android.widget.TextView;

import com.cydarix.pocketdoc.utilities.ToastUtils;

class TabClickListener implements View.OnClickListener {

	final MainActivity activity;

	TabClickListener(MainActivity host) {
		this.activity = host;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.tabLayout
				.getChildCount(); i++) {
			TextView tab = (TextView) activity.tabLayout
					.getChildAt(i);
			// This is an identity comparison, so the clicked view itself must be one of
			// tabLayout's children.
			if (tab != v) {
				tab.setSelected(false);
			} else {
				tab.setSelected(true);
				activity.selectPage(i);
				if (i == 1) {
					activity.visitFragment.requestSchedules();
					ToastUtils.logEvent("onactivity");
				}
			}
		}
	}
}
