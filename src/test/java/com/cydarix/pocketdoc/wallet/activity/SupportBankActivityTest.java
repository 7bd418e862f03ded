/*
 * Opens doctor 104's wallet, goes to its card list, presses the right-hand title image to reach
 * AddCreditCardActivity and clicks the bank line there; the only check is the title of the
 * SupportBankActivity that click starts.
 */
package com.cydarix.pocketdoc.wallet.activity;

import static org.junit.Assert.assertEquals;

import com.cydarix.pocketdoc.android.R;

import org.junit.Test;

/** 银行卡管理 → +: the add-card screen's link shows the supported banks. */
public class SupportBankActivityTest extends WalletJobTest {

    @Test
    public void theAddCardScreenShowsTheSupportedBanks() throws Exception {
        WalletActivity wallet = openWallet("13800000004").get();
        wallet.findViewById(R.id.mWalletCreditCardRal).performClick();
        next(CreditCardActivity.class).findViewById(R.id.mRightImg).performClick();
        AddCreditCardActivity add = next(AddCreditCardActivity.class);
        add.findViewById(R.id.mAmountBankTxt).performClick();
        assertEquals("支持银行", text(next(SupportBankActivity.class), R.id.mTitle));
    }
}
