/*
 * Binds a view click to the submit step of the password-change screen, with no state of its own
 * beyond the activity.
 */
package com.cydarix.pocketdoc.login.activity;

import android.view.View;

class ModifyPasswordClickListener implements View.OnClickListener {
	final ModifyPassWordActivity activity;
	ModifyPasswordClickListener(ModifyPassWordActivity x) {
		this.activity = x;
	}
	@Override
	public void onClick(View v) {
		// Every click goes to the activity's submitPasswordChange.
		activity.submitPasswordChange();
	}
}
