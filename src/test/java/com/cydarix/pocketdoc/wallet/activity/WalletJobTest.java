package com.cydarix.pocketdoc.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Wallet jobs of data.json's doctors: 13800000004 (104, pay password 135790, two cards, eleven records) and
 * 13800000001 (101, one card, no pay password yet). What a person does that JobTest has no helper for: tapping a
 * menu row by its text, pressing the pay-password keyboard's keys, dragging a list.
 */
abstract class WalletJobTest extends JobTest {

    /** Logs in and opens 设置 → 钱包 as a person would. */
    static ActivityController<WalletActivity> openWallet(String phone) throws InterruptedException {
        MainActivity main = logIn(phone, "123456", MainActivity.class);
        main.findViewById(R.id.mMainSettingTab).performClick();
        await(() -> tapText(main, "钱包"));
        return started(WalletActivity.class);
    }

    /** Waits for the next activity the app starts and creates it as Android would. */
    static <T extends Activity> ActivityController<T> started(Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, startedIntent(type)).setup();
    }

    static Intent startedIntent(Class<?> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Taps the shown row or button whose text this is; false while none shows. */
    static boolean tapText(Activity activity, String text) {
        View v = withText(activity.getWindow().getDecorView(), text);
        for (; v != null && v.getParent() instanceof View; v = (View) v.getParent())
            if (v.isClickable()) return v.performClick();
        return false;
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Presses the pay-password keyboard's keys as a finger would: digits, or < for delete. */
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

    /** Scrolls a pull-to-refresh list to its end and drags it further up, as a person asks for more. */
    static void pullUp(View pull, AdapterView<?> list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        int x = pull.getWidth() / 2, y = pull.getHeight() / 2, dy = pull.getHeight() / 8;
        touch(pull, MotionEvent.ACTION_DOWN, x, y);
        touch(pull, MotionEvent.ACTION_MOVE, x, y - dy);
        touch(pull, MotionEvent.ACTION_MOVE, x, y - 3 * dy);
        touch(pull, MotionEvent.ACTION_UP, x, y - 3 * dy);
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    JsonObject user(long id) {
        synchronized (server.state()) {
            for (JsonElement u : server.state().getAsJsonArray("users"))
                if (u.getAsJsonObject().get("userID").getAsLong() == id)
                    return u.getAsJsonObject().deepCopy();
        }
        return null;
    }

    int balance(long id) {
        synchronized (server.state()) {
            for (JsonElement w : server.state().getAsJsonArray("wallets"))
                if (w.getAsJsonObject().get("relationID").getAsLong() == id)
                    return w.getAsJsonObject().get("balance").getAsInt();
        }
        return 0;
    }
}
