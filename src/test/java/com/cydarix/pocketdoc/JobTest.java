package com.cydarix.pocketdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.login.activity.LoginActivity;
import com.cydarix.pocketdoc.main.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Runs a job against the backend stand-in, started for each test on 127.0.0.1 from the shipped data file. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start("stubs/backend/data.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the app's threads and main looper run until the condition holds, failing after 10 s. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits for the next activity the app starts and creates it as Android would. */
    protected static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Logs in through LoginActivity as a person would and returns the screen it leads to. */
    protected static <T extends Activity> T logIn(String phone, String password, Class<T> leadsTo) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.mLoginUserNameEdt), phone);
        type(login.findViewById(R.id.mLoginPasswordEdt), password);
        login.findViewById(R.id.mLoginSubmitBtn).performClick();
        return next(leadsTo);
    }

    protected static void type(View view, String text) {
        (view instanceof EditText ? (EditText) view : first(view)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the shown view with this text (in a dialog: its decor view) as a person would: its row in a list, or the view that takes the click; false while none shows. */
    protected static boolean tap(View root, String text) {
        View v = withText(root, text);
        for (; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int n = list.getPositionForView(v);
                return list.performItemClick(v, n, list.getItemIdAtPosition(n));
            }
            if (v.isClickable()) return v.performClick();
        }
        return false;
    }

    /** Logs in as data.json's approved doctor 13800000001 and taps this row of the 设置 tab. */
    protected static MainActivity openSetting(String row) throws InterruptedException {
        MainActivity main = logIn("13800000001", "123456", MainActivity.class);
        main.findViewById(R.id.mMainSettingTab).performClick();
        await(() -> tap(main.getWindow().getDecorView(), row));
        return main;
    }

    /** The texts the view shows, in order, each followed by "|". */
    protected static String texts(View v) {
        if (!v.isShown()) return "";
        String s = v instanceof TextView && ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() + "|" : "";
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                s += texts(((android.view.ViewGroup) v).getChildAt(i));
        return s;
    }

    /** Hands a finished activity's result to the activity that started it for one, as Android does. */
    protected static void result(Activity finished, Activity starter) {
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static EditText first(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText e = first(group.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
