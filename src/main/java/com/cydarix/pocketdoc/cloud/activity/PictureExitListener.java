/*
 * Closes PictureActivity when its TouchImageView reports an exit.
 */
package com.cydarix.pocketdoc.cloud.activity;

import com.cydarix.pocketdoc.common.widget.TouchImageView;

class PictureExitListener implements TouchImageView.OnExitListener {
	final PictureActivity activity;

	PictureExitListener(PictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onExit() {
		activity.finish();
	}
}
