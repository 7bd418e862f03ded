package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

/**
 * Refresh calls initTitleBar again.
 */
class CloudIntroRefreshClickListener implements View.OnClickListener {
	final CloudIntroductionActivity activity;

	CloudIntroRefreshClickListener(CloudIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.initTitleBar();
	}
}
