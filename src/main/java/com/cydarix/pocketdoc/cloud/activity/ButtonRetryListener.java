/*
 * Retry click listener that calls loadData on the cloudActivity held by the given
 * CloudMessageHandler.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

class ButtonRetryListener implements View.OnClickListener {
	
	final CloudMessageHandler host;
	
	ButtonRetryListener(CloudMessageHandler host) {
		this.host = host;
	}
	
	public void onClick(View v) {
		host.cloudActivity.loadData();						 		
	}
	
}
