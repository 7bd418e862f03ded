/*
 * Handles a tap on a card row in BankDialog: it marks the row checked, passes the card to the
 * dialog's listener, then closes the dialog.
 */
package com.cydarix.pocketdoc.wallet.widget;

import android.view.View;
import android.widget.AdapterView;

import com.cydarix.pocketdoc.model.BindingCardInfo;

/**
 * 银行卡列表项点击监听
 */
class BankItemClickListener implements AdapterView.OnItemClickListener {
	final BankDialog dialog;

	BankItemClickListener(BankDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dialog.adapter.setSelectedIndex(position);
		dialog.listener.onBankSelected((BindingCardInfo) dialog.adapter
				.getItem(position));
		dialog.dismiss();
	}
}
