/*
 * Reports a tap on a row's edit area to the adapter's ViewActionListener, as action code 4 with
 * the row position.
 */
package com.cydarix.pocketdoc.common.adapter;

import android.view.View;

class AddressEditClickListener implements View.OnClickListener{
	
	final ServiceAddressAdapter adapter;
	private final int position;
	AddressEditClickListener(ServiceAddressAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		adapter.listener.onItemAction(position, v, 4);
	}

}
