/*
 * After every edit, writes the current text length over a fixed 250 into the activity's
 * wordCountText; the other two callbacks do nothing.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the remark length against its limit, e.g. "(120/250)".
 */
class NewDocumentTextWatcher implements TextWatcher {
	final NewDocumentActivity activity;

	NewDocumentTextWatcher(NewDocumentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This only reports the length; nothing here caps the input at 250.
		activity.wordCountText.setText("(" + s.length() + "/250)");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
