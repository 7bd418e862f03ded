/*
 * Click handler that forwards each click to the owning CloudIntroductionActivity without looking
 * at which view was clicked.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

/**
 * Asks to join the cloud through joinCloud.
 */
class CloudIntroRefreshClickListener implements View.OnClickListener {
	final CloudIntroductionActivity activity;

	CloudIntroRefreshClickListener(CloudIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.joinCloud();
	}
}
