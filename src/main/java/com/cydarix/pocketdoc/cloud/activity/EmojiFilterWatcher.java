/*
 * Blocks emoji input in DiagnosisActivity's edit box. beforeTextChanged saves the text as it was
 * before each edit. onTextChanged checks the inserted run. If that run holds an emoji, the box is
 * reset to the saved text. The activity's restoringText flag is shared by both callbacks so that
 * the reset does not filter or save itself.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;

class EmojiFilterWatcher implements TextWatcher {
	final DiagnosisActivity diagnosisActivity;

	/**
	 * @param diagnosisActivity
	 */
	EmojiFilterWatcher(DiagnosisActivity diagnosisActivity) {
		this.diagnosisActivity = diagnosisActivity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (!this.diagnosisActivity.restoringText) {
			this.diagnosisActivity.textBeforeChange = s.toString();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (!this.diagnosisActivity.restoringText) {
			// Single-character insertions are never checked: typing one letter gives count 1 and
			// skips the test.
			if (count >= 2) {
				String inputChar = s.subSequence(start, start + count)
						.toString();
				if (Validator.containsEmoji(inputChar)) {
					// Set before setText because setText calls this watcher again. During that
					// nested call, beforeTextChanged keeps the old snapshot and onTextChanged
					// clears the flag in the else branch.
					this.diagnosisActivity.restoringText = true;
					ToastUtils.show(this.diagnosisActivity,
							"不支持输入Emoji表情符号");

					this.diagnosisActivity.diagnosisEdit
							.setText(this.diagnosisActivity.textBeforeChange);
					Editable edt = this.diagnosisActivity.diagnosisEdit
							.getText();
					CharSequence charSequence = edt;

					if (charSequence instanceof Spannable) {
						Spannable spanText = (Spannable) charSequence;
						// Puts the cursor at the end of the restored text.
						Selection.setSelection(spanText, charSequence.length());
					}
				}
			}
		} else {
			// Reached from the nested callback caused by the restoring setText. It turns the
			// filter back on for the next real edit.
			this.diagnosisActivity.restoringText = false;
		}
	}
}
