/*
 * Updates DiagnosisActivity's counter after each edit as "(n/500)". The count turns red above 500
 * characters and gray otherwise. The other two callbacks do nothing.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.cydarix.pocketdoc.android.R;

class WordCountWatcher implements TextWatcher {
	final DiagnosisActivity diagnosisActivity;

	/**
	 * @param diagnosisActivity
	 */
	WordCountWatcher(DiagnosisActivity diagnosisActivity) {
		this.diagnosisActivity = diagnosisActivity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		String wordCount = "(" + arg0.length() + "/500)";
		this.diagnosisActivity.wordCountText.setText(wordCount);

		// The limit is strict: 500 characters stay gray, and 501 show "(501/500)" in red.
		if (arg0.length() > 500) {
			this.diagnosisActivity.wordCountText
					.setTextColor(this.diagnosisActivity.getResources()
							.getColor(R.color.red));
		} else {
			this.diagnosisActivity.wordCountText
					.setTextColor(this.diagnosisActivity.getResources()
							.getColor(R.color.text_gray));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}
}
