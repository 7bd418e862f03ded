/*
 * Finishes the BaseFragmentActivity on click; unlike BackClickListener it closes directly without
 * onBackPressed.
 */
package com.cydarix.pocketdoc.common.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final BaseFragmentActivity activity;

	FinishClickListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
