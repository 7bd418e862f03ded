/*
 * Runs doctor 104 through the withdrawal form and KeyActivity against the server's in-memory
 * state. It first covers the form's own checks and the card dialog, then a refused withdrawal and
 * a paid one. openWithdraw and submit are the clicks a person makes, while balance and newest read
 * the server's state directly. The balance is kept in hundredths of a yuan, as 52000 showing
 * ￥520.0 bears out.
 */
package com.cydarix.pocketdoc.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdrawing cash: the form checks the amount and lets the card be switched; the server checks the pay password typed
 * on KeyActivity and the balance, and only then lowers the balance and records the withdrawal.
 */
public class WithdrawCashActivityTest extends WalletJobTest {

    @Test
    public void theFormChecksTheAmountAndSwitchesTheCard() throws Exception {
        WithdrawCashActivity withdraw = openWithdraw(openWallet("13800000004"));
        assertEquals("工商银行", text(withdraw, R.id.mWithdrawBankNameTxt));
        // An empty amount, one over the limit (12000.01) and zero are each refused with their own
        // toast, and the zero is also cleared from the field.
        submit(withdraw, "");
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        submit(withdraw, "12000.01");
        assertEquals("余额提现超过限额", ShadowToast.getTextOfLatestToast());
        submit(withdraw, "0");
        assertEquals("请输入具体数额", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(withdraw, R.id.mWithdrawAmountEt));

        withdraw.findViewById(R.id.mWithdrawBankLiL).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView cards = ShadowDialog.getLatestDialog().findViewById(R.id.mCommonLv);
        // Waits until the dialog's list has laid out both of the doctor's cards before the second
        // is clicked.
        await(() -> cards.getChildCount() == 2);
        cards.performItemClick(cards.getChildAt(1), 1, 1);
        assertEquals("招商银行", text(withdraw, R.id.mWithdrawBankNameTxt));
        // The choice is kept in the app's global DoctorSetting, not only on this screen, so later
        // screens see card 803.
        assertEquals(803L, (long) IUEApplication.getDoctorSetting().getBindingCardInfo().getCardID());
    }

    @Test
    public void theServerRefusesAWrongPasswordAndTooMuchThenPaysOut() throws Exception {
        ActivityController<WalletActivity> wallet = openWallet("13800000004");
        WithdrawCashActivity withdraw = openWithdraw(wallet);
        submit(withdraw, "600");
        KeyActivity key = next(KeyActivity.class);
        // A wrong password is refused before the amount is looked at: 600 is more than the ￥520
        // balance, yet the answer is the password error, with four tries left.
        press(key, "111111");
        await(() -> key.errorLayout.isShown());
        assertEquals("支付密码错误，还可以输入4次", text(key, R.id.mKeyErrorTitleTxt));
        assertTrue(key.forgetButton.isShown() && key.reinputButton.isShown());
        key.reinputButton.performClick();
        press(key, "135790");
        await(key::isFinishing);
        // With the right password the server then finds 600 over the balance, so KeyActivity
        // closes with this toast and the stored balance stays 52000.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(52000, balance());

        submit(withdraw, "120.5");
        KeyActivity key2 = next(KeyActivity.class);
        press(key2, "135790");
        await(() -> key2.findViewById(R.id.mKeyPasswordCorrectLayout).isShown());
        // WalletActivity is singleTask: the wallet under the withdrawal takes the intent and loads again.
        wallet.newIntent(nextIntent(WalletActivity.class));
        await(() -> text(wallet.get(), R.id.mWalletRemainderAmountTxt).equals("￥399.5"));
        // 120.5 yuan is 12050 hundredths, so the balance goes from 52000 to 39950, shown as
        // ￥399.5, and the new record holds -12050.
        assertEquals(52000 - 12050, balance());
        JsonObject record = newest();
        assertEquals("CardWithdrawals -12050 提现到工商银行(尾号1234)", record.get("walletTradingType").getAsString() + " "
                + record.get("tradingFee").getAsInt() + " " + record.get("tradingTitle").getAsString());
    }

    private static WithdrawCashActivity openWithdraw(ActivityController<WalletActivity> wallet) throws InterruptedException {
        wallet.get().findViewById(R.id.mWalletWithdrawcashRaL).performClick();
        return next(WithdrawCashActivity.class);
    }

    private static void submit(WithdrawCashActivity withdraw, String amount) {
        type(withdraw.findViewById(R.id.mWithdrawAmountEt), amount);
        withdraw.findViewById(R.id.mWithdrawNextRaL).performClick();
    }

    private int balance() {
        return stored("wallets", "relationID", 104).get("balance").getAsInt();
    }

    private JsonObject newest() {
        // Holds the lock the server's handlers hold while they run, so walletTradings is never
        // read while a handler is adding to it; the highest walletTradingID counts as the newest.
        synchronized (server.state()) {
            JsonObject newest = null;
            for (JsonElement e : server.state().getAsJsonArray("walletTradings"))
                if (newest == null || e.getAsJsonObject().get("walletTradingID").getAsLong() > newest.get("walletTradingID").getAsLong())
                    newest = e.getAsJsonObject();
            return newest;
        }
    }
}
