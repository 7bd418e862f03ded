/*
 * Retry button for ShowDocumentHandler's offline notice; it reloads by calling initOther on the
 * handler's activity.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
	final ShowDocumentHandler parent;

	RetryClickListener2(ShowDocumentHandler handler) {
		this.parent = handler;
	}

	@Override
	public void onClick(View view) {
		parent.activity.initOther();
	}
}
