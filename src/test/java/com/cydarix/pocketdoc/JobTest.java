package com.cydarix.pocketdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.connection.SocketManager;
import com.cydarix.pocketdoc.login.activity.LoginActivity;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Runs a job against the backend stand-in, started for each test on 127.0.0.1 from the shipped data file (or the one dataFile() names). */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(dataFile());
    }

    /** The data file the server starts from. */
    protected String dataFile() throws Exception {
        return "stubs/backend/data.json";
    }

    @After
    public void stopServer() throws InterruptedException {
        // The app's tasks still running end against the server first (once all three pool threads are free), so none
        // reports a lost connection into the next test.
        CountDownLatch idle = new CountDownLatch(3);
        for (int i = 0; i < 3; i++)
            TaskExecutor.execute(() -> {
                idle.countDown();
                try {
                    idle.await();
                } catch (InterruptedException e) {
                }
            });
        idle.await(10, TimeUnit.SECONDS);
        // So do the self-starting tasks (the push registration) on their own threads, so that none posts a toast into
        // the next test.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getClass().getName().equals("com.cydarix.pocketdoc.service.TaskThread"))
                t.join(10000);
        // The app's process ends with the test: its message socket goes with it, so the next test's log-in starts one anew.
        SocketManager.stop();
        server.stop();
    }

    /** Lets the app's threads and main looper run until the condition holds, failing after 30 s. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits for the next activity the app starts and creates it as Android would. */
    protected static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    /** Waits for the intent of the next activity the app starts, which must be of this class. */
    protected static Intent nextIntent(Class<? extends Activity> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Logs in through LoginActivity as a person would and returns the screen it leads to. */
    protected static <T extends Activity> T logIn(String phone, String password, Class<T> leadsTo) throws InterruptedException {
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password);
        return next(leadsTo);
    }

    /** Types the user name and password into the login screen and submits them. */
    protected static void signIn(LoginActivity login, String phone, String password) {
        type(login.findViewById(R.id.mLoginUserNameEdt), phone);
        type(login.findViewById(R.id.mLoginPasswordEdt), password);
        login.findViewById(R.id.mLoginSubmitBtn).performClick();
    }

    protected static void type(View view, String text) {
        first(view, EditText.class).setText(text);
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

    /** Logs in as this doctor of data.json (password 123456) and taps this row of the 设置 tab. */
    protected static MainActivity openSetting(String phone, String row) throws InterruptedException {
        MainActivity main = logIn(phone, "123456", MainActivity.class);
        main.findViewById(R.id.mMainSettingTab).performClick();
        await(() -> tap(screen(main), row));
        return main;
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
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

    /** Answers the document picker the activity has just opened with a new picture file, as the system would; returns the file. */
    protected static File pickPicture(Activity activity) throws Exception {
        return pick(activity, png(new File(activity.getCacheDir(), "picked.png")));
    }

    /** Answers the document picker the activity opened with this file. */
    protected static File pick(Activity activity, File file) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The picker leaves the app: it is not among the screens the app opens.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    protected static File png(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A finger's touch on the view at x, y. */
    protected static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Presses keys of a KeyboardView (such as the pay-password keyboard) as a finger would, each by its code: a character, or {@code <} for delete. */
    protected static void press(android.inputmethodservice.KeyboardView k, String keys) {
        for (char c : keys.toCharArray())
            for (android.inputmethodservice.Keyboard.Key key : k.getKeyboard().getKeys())
                if (key.codes[0] == (c == '<' ? android.inputmethodservice.Keyboard.KEYCODE_DELETE : c)) {
                    touch(k, MotionEvent.ACTION_DOWN, k.getPaddingLeft() + key.x + key.width / 2, k.getPaddingTop() + key.y + key.height / 2);
                    touch(k, MotionEvent.ACTION_UP, k.getPaddingLeft() + key.x + key.width / 2, k.getPaddingTop() + key.y + key.height / 2);
                }
    }

    /** A copy of the first row of the server's state array whose key holds this value, or null. */
    protected JsonObject stored(String array, String key, Object value) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray(array)) {
                JsonElement v = e.getAsJsonObject().get(key);
                if (v != null && (value instanceof Number ? v.getAsLong() == ((Number) value).longValue() : v.getAsString().equals(value)))
                    return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** The code the server texted to this phone (a person reads it in the message). */
    protected String code(String phone) {
        synchronized (server.state()) {
            return server.state().getAsJsonObject("smsCodes").getAsJsonObject(phone).get("code").getAsString();
        }
    }

    protected static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The view itself or its first descendant of this type, or null. */
    protected static <T> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** The host has no media store: its scan of a camera's file:// output (as it leaves an app targeting SDK 22) keeps the file's own uri. */
    public static class MediaScan extends android.content.ContentProvider {
        public boolean onCreate() { return true; }
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }
}
