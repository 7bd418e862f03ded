/*
 * Opens doctor 13800000004's wallet, goes to the bound-card list and checks both rows in order;
 * card joins each row's name text and number text with a space.
 */
package com.cydarix.pocketdoc.wallet.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;

import org.junit.Test;

/** The bound bank cards, from the wallet. */
public class CreditCardActivityTest extends WalletJobTest {

    @Test
    public void listsTheDoctorsBoundCards() throws Exception {
        WalletActivity wallet = openWallet("13800000004").get();
        wallet.findViewById(R.id.mWalletCreditCardRal).performClick();
        CreditCardActivity cards = next(CreditCardActivity.class);
        ListView list = cards.findViewById(R.id.mCreditCardBankLV);
        // The wait counts laid-out child rows, so it ends once both rows exist as views.
        await(() -> list.getChildCount() == 2);
        assertEquals("工商银行 **** **** **** 1234", card(list.getChildAt(0)));
        assertEquals("招商银行 **** **** **** 9012", card(list.getChildAt(1)));
    }

    private static String card(View row) {
        return ((TextView) row.findViewById(R.id.mCardNameTxt)).getText() + " " + ((TextView) row.findViewById(R.id.mCardPhoneTxt)).getText();
    }
}
