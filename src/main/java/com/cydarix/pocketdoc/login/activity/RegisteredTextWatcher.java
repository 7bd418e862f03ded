/*
 * Reacts to edits of the phone field; the clear button is shown only while the field has text.
 */
package com.cydarix.pocketdoc.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisteredTextWatcher implements TextWatcher {
	final RegisteredActivity activity;
	RegisteredTextWatcher(RegisteredActivity x) {
		this.activity = x;

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
		 	// Changing the number after a code was sent stops the countdown and re-enables the
		 	// button, so a code can be requested for the new number at once. Emptying the field
		 	// does not cancel the countdown.
		 	if(activity.countDownTimer!=null){
		 		activity.countDownTimer.cancel();
		 		activity.validationButton.setEnabled(true);
		 		activity.validationButton.setText("重发验证码");
		 	}
		} else {
			activity.clearButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
