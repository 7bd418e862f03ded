/*
 * Gives the wallet tests one way into the wallet, through login and the settings screen, and one
 * way to type on the pay-password keyboard that several wallet screens share.
 */
package com.cydarix.pocketdoc.wallet.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Wallet jobs of data.json's doctors: 13800000004 (104, pay password 135790, two cards, eleven records) and
 * 13800000001 (101, one card, no pay password yet).
 */
abstract class WalletJobTest extends JobTest {

    /** Logs in and opens 设置 → 钱包 as a person would. */
    static ActivityController<WalletActivity> openWallet(String phone) throws InterruptedException {
        openSetting(phone, "钱包");
        // Tapping 钱包 leaves only a recorded intent under Robolectric, so WalletActivity is built
        // and set up from it here.
        return Robolectric.buildActivity(WalletActivity.class, nextIntent(WalletActivity.class)).setup();
    }

    /** Presses the pay-password keyboard's keys (digits, {@code <} deletes) as a finger would. */
    static void press(Activity activity, String keys) {
        // Runs the main looper's pending work first, so whatever the screen posted before showing
        // its keyboard has happened when the keys are pressed.
        shadowOf(Looper.getMainLooper()).idle();
        press((KeyboardView) activity.findViewById(R.id.mKeyboardView), keys);
    }
}
