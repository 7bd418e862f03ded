package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

/**
 * Refresh calls initTitleBar again.
 */
class DetailAlbumRefreshListener implements View.OnClickListener {

	final DetailAlbumActivity activity;

	DetailAlbumRefreshListener(DetailAlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.initTitleBar();
	}
}
