package com.cydarix.pocketdoc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarix.pocketdoc.setting.activity.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The start: the host's part. Starts the backend stand-in, then runs the app under Robolectric the
 * way Android does, from the manifest's application and launcher, following each activity the app
 * starts. Prints each screen's title and visible texts and saves a screenshot under target/start/.
 * An optional steps file (-Dsteps=FILE) holds what a person does, one a line:
 * type VIEW_ID TEXT | tap VIEW_ID | row VIEW_ID N | back | wait SECONDS | sms VIEW_ID PHONE (types the SMS code
 * the server last sent to PHONE, as a person reads the text message)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shots;
    private String lastToast;
    private BackendServer server;

    @Test
    public void start() throws Exception {
        server = BackendServer.start(System.getProperty("data", "stubs/backend/data.json"));
        try {
            String file = System.getProperty("steps", "");
            List<String> steps = file.isEmpty() ? Arrays.asList("wait 3") : Files.readAllLines(Paths.get(file));
            stack.push(Robolectric.buildActivity(LauncherActivity.class).setup());
            settle(1);
            for (String step : steps) {
                if (step.trim().isEmpty() || step.startsWith("#")) continue;
                System.out.println("> " + step);
                do_(step.trim().split("\\s+", 3));
                settle(1);
                show();
            }
        } finally {
            server.stop();
        }
    }

    private void do_(String[] s) throws Exception {
        Activity a = stack.peek().get();
        switch (s[0]) {
            case "type":
                View v = view(a, s[1]);
                EditText e = v instanceof EditText ? (EditText) v : first(v, EditText.class);
                e.setText(s.length > 2 ? s[2] : "");
                break;
            case "tap":
                view(a, s[1]).performClick();
                break;
            case "row":
                AdapterView<?> list = (AdapterView<?>) view(a, s[1]);
                int n = Integer.parseInt(s[2]);
                list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
                break;
            case "sms":
                first(view(a, s[1]), EditText.class).setText(server.state().getAsJsonObject("smsCodes").getAsJsonObject(s[2]).get("code").getAsString());
                break;
            case "back":
                a.onBackPressed();
                break;
            case "wait":
                settle(Double.parseDouble(s[1]));
                break;
            default:
                System.out.println("  unknown step");
        }
    }

    /** Lets the app run for the given seconds of real and looper time, following started activities. */
    private void settle(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        boolean changed = true;
        while (System.currentTimeMillis() < end || changed) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            changed = follow();
            if (changed) show();
            draw(stack.peek().get());
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("  toast: " + toast);
        lastToast = toast;
    }

    private boolean follow() throws Exception {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("  outside the app: " + next.getAction() + " " + next.getData());
                continue;
            }
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(c, next).setup());
            changed = true;
        }
        while (stack.size() > 0 && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("the app has closed");
                return false;
            }
            stack.peek().restart().start().resume();
            changed = true;
        }
        return changed;
    }

    private void show() throws Exception {
        Activity a = stack.peek().get();
        int id = a.getResources().getIdentifier("mTitle", "id", a.getPackageName());
        TextView title = id == 0 ? null : a.findViewById(id);
        System.out.println("== " + a.getClass().getSimpleName() + (title != null && title.isShown() ? ": " + title.getText() : ""));
        texts(a.getWindow().getDecorView());
        File dir = new File("target/start");
        dir.mkdirs();
        Bitmap b = draw(a);
        File f = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("  screenshot: " + f);
    }

    private static Bitmap draw(Activity a) {
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static void texts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() != null ? "(" + t.getHint() + ")" : "";
            if (!text.isEmpty()) System.out.println("  " + name(v) + text.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }

    private static String name(View v) {
        try {
            return v.getId() > 0 ? "[" + v.getResources().getResourceEntryName(v.getId()) + "] " : "";
        } catch (Exception e) {
            return "";
        }
    }

    private static View view(Activity a, String id) {
        View v = a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
        if (v == null) throw new IllegalArgumentException("no view " + id + " on " + a.getClass().getSimpleName());
        return v;
    }

    private static <T> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
