/*
 * Click handler that hands every click to DetailAlbumActivity without consulting the view, so one
 * instance can serve several views.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

/**
 * Confirms the selection through confirmSelection.
 */
class DetailAlbumRefreshListener implements View.OnClickListener {

	final DetailAlbumActivity activity;

	DetailAlbumRefreshListener(DetailAlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.confirmSelection();
	}
}
