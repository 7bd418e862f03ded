/*
 * Retry click listener that calls loadData on LeadOrderActivity through its owning
 * LeadOrderHandler.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;

class LeadOrderRetryListener implements View.OnClickListener {

	final LeadOrderHandler owner;
	
	LeadOrderRetryListener(LeadOrderHandler owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		owner.activity.loadData();
	}

}
