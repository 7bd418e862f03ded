/*
 * Click listener that VisitFragment puts on its progress circle; any click opens the order info
 * screen.
 */
package com.cydarix.pocketdoc.main;

import android.view.View;

class OrderInfoClickListener implements View.OnClickListener {

	final VisitFragment visitFragment;

	OrderInfoClickListener(VisitFragment host) {

		this.visitFragment = host;
	}

	@Override
	public void onClick(View v) {

		visitFragment.openOrderInfo();
	}

}
