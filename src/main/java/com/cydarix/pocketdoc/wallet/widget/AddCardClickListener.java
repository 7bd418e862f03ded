/*
 * Forwards clicks on the dialog's add-card row to its listener's addCard.
 */
package com.cydarix.pocketdoc.wallet.widget;

import android.view.View;

class AddCardClickListener implements View.OnClickListener {
	final BankDialog dialog;

	AddCardClickListener(BankDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.listener.addCard();
	}
}
