/*
 * Walks doctor 101, who has no pay password yet, from the wallet through a ￥50 withdrawal to
 * KeyActivity, then sets a pay password on SettingPassWordActivity. It checks the password in both
 * the server's users row and the app's DoctorSetting. Each screen is reached by a click and then
 * built from the intent the previous screen started, because Robolectric only records started
 * activities. The test ends when the intent sent back after saving reaches the KeyActivity built
 * first.
 */
package com.cydarix.pocketdoc.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.global.IUEApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The first pay password, set when a withdrawal asks for one: six digits, then back to the withdrawal's keyboard. */
public class SettingPassWordActivityTest extends WalletJobTest {

    @Test
    public void setsTheFirstPayPasswordAndGoesBackToTheWithdrawal() throws Exception {
        WalletActivity wallet = openWallet("13800000001").get();
        wallet.findViewById(R.id.mWalletWithdrawcashRaL).performClick();
        WithdrawCashActivity withdraw = next(WithdrawCashActivity.class);
        type(withdraw.findViewById(R.id.mWithdrawAmountEt), "50");
        withdraw.findViewById(R.id.mWithdrawNextRaL).performClick();
        // Kept as a controller rather than only the activity, because newIntent further down must
        // reach this same instance, which still holds the ￥50 amount.
        ActivityController<KeyActivity> key = Robolectric.buildActivity(KeyActivity.class, nextIntent(KeyActivity.class)).setup();
        // No pay password yet: no keyboard, a tip that leads to setting one.
        assertFalse(key.get().keyboard.isShown());
        key.get().passwordTipLayout.performClick();
        SettingPassWordActivity setting = next(SettingPassWordActivity.class);

        // Six digits, one deleted: the five showing are not a password.
        press(setting, "246801<");
        setting.findViewById(R.id.mSettingPayPasswordBtn).performClick();
        assertEquals("请输入完整的密码", ShadowToast.getTextOfLatestToast());
        press(setting, "2");
        setting.findViewById(R.id.mSettingPayPasswordBtn).performClick();
        Intent back = nextIntent(KeyActivity.class);
        // The stored password is the five digits left after the delete, 24680, plus the 2 pressed
        // after the toast.
        assertEquals("246802", stored("users", "userID", 101).get("payPassword").getAsString());
        assertTrue(IUEApplication.getDoctorSetting().getExistPayPassword());

        // KeyActivity is singleTop and the intent clears down to it: it takes the intent and shows its keyboard.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        key.newIntent(back);
        assertTrue(key.get().keyboard.isShown());
        assertEquals("￥50.0", text(key.get(), R.id.mKeyWithdrawAmountTxt));
    }
}
