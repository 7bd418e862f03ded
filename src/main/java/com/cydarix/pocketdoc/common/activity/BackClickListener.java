/*
 * Forwards a view click, as on the title back icon, to the activity's onBackPressed.
 */
package com.cydarix.pocketdoc.common.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	
	final BaseActivity activity;
	
	BackClickListener(BaseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
