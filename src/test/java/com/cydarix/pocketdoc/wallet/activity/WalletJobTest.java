package com.cydarix.pocketdoc.wallet.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.MotionEvent;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Wallet jobs of data.json's doctors: 13800000004 (104, pay password 135790, two cards, eleven records) and
 * 13800000001 (101, one card, no pay password yet). What a person does that JobTest has no helper for: pressing the
 * pay-password keyboard's keys.
 */
abstract class WalletJobTest extends JobTest {

    /** Logs in and opens 设置 → 钱包 as a person would. */
    static ActivityController<WalletActivity> openWallet(String phone) throws InterruptedException {
        openSetting(phone, "钱包");
        return Robolectric.buildActivity(WalletActivity.class, nextIntent(WalletActivity.class)).setup();
    }

    /** Presses the pay-password keyboard's keys (digits, {@code <} deletes) as a finger would. */
    static void press(Activity activity, String keys) {
        shadowOf(Looper.getMainLooper()).idle();
        KeyboardView k = activity.findViewById(R.id.mKeyboardView);
        for (char c : keys.toCharArray())
            for (Keyboard.Key key : k.getKeyboard().getKeys())
                if (key.codes[0] == (c == '<' ? Keyboard.KEYCODE_DELETE : c)) {
                    touch(k, MotionEvent.ACTION_DOWN, k.getPaddingLeft() + key.x + key.width / 2, k.getPaddingTop() + key.y + key.height / 2);
                    touch(k, MotionEvent.ACTION_UP, k.getPaddingLeft() + key.x + key.width / 2, k.getPaddingTop() + key.y + key.height / 2);
                }
    }
}
