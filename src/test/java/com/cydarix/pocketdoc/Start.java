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
import android.widget.NumberPicker;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The start: the host's part. Starts the backend stand-in, then runs the app under Robolectric the
 * way Android does, from the manifest's application and launcher, following each activity the app
 * starts. Prints each screen's title and visible texts and saves a screenshot under target/start/.
 * An optional steps file (-Dsteps=FILE) holds what a person does, one a line:
 * type VIEW_ID TEXT (in a picker: turns it to TEXT) | tap VIEW_ID | row VIEW_ID N | back | wait SECONDS | sms VIEW_ID PHONE (types the SMS code
 * the server last sent to PHONE, as a person reads the text message) | text TEXT (taps what shows TEXT, in an open
 * dialog or popup first: a row of a list, or the view that takes the click) | key VIEW_ID KEYS (presses the keys of a
 * KeyboardView: digits, < for delete) | pull VIEW_ID up|down (drags a pull-to-refresh list from its end or top)
 * | hold VIEW_ID N (long-presses list row N) | touch VIEW_ID X Y (a finger's tap at X,Y pixels in the view, of the 480x800 screen)
 * | notice TITLE CONTENT (taps a push notification: the push service hands its title and custom content to the
 * app's receiver)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final java.util.Map<Activity, Integer> requests = new java.util.HashMap<>();
    /** Activities started together with one started after them: Android makes them only when they show. */
    private final java.util.Set<ActivityController<? extends Activity>> unmade = new java.util.HashSet<>();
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
                if (v instanceof NumberPicker) {
                    ((NumberPicker) v).setValue(Arrays.asList(((NumberPicker) v).getDisplayedValues()).indexOf(s[2]));
                    break;
                }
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
            case "text":
                tapText(dialog() != null ? dialog().getWindow().getDecorView() : popup() != null ? popup().getContentView() : a.getWindow().getDecorView(), s.length > 2 ? s[1] + " " + s[2] : s[1]);
                break;
            case "key":
                press((android.inputmethodservice.KeyboardView) view(a, s[1]), s[2]);
                break;
            case "pull":
                pull(a, view(a, s[1]), s[2].equals("up"));
                break;
            case "hold":
                AdapterView<?> rows = (AdapterView<?>) view(a, s[1]);
                rows.getChildAt(Integer.parseInt(s[2]) - rows.getFirstVisiblePosition()).performLongClick();
                break;
            case "touch":
                String[] xy = s[2].split("\\s+");
                touch(view(a, s[1]), android.view.MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                touch(view(a, s[1]), android.view.MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                break;
            case "notice":
                notice(a, s[1], s.length > 2 ? s[2] : "");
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
        // As Android does, a service the app starts is made and handed the start.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Service.class), next).create().startCommand(0, 1);
            changed = true;
        }
        // Robolectric hands out the latest start first; Android makes them in the order they were started.
        Deque<Object[]> starts = new ArrayDeque<>();
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            // Its request code, from the list of starts kept in step with that of intents.
            starts.push(new Object[] { next, stack.isEmpty() ? -1 : shadowOf(stack.peek().get()).getNextStartedActivityForResult().requestCode });
        for (Object[] start : starts) {
            next = (Intent) start[0];
            int request = (Integer) start[1];
            if (next.getComponent() == null) {
                System.out.println("  outside the app: " + next.getAction() + " " + next.getData());
                continue;
            }
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // As Android does, an activity already in the task that the start clears down to (FLAG_ACTIVITY_CLEAR_TOP or
            // launchMode singleTask), or that is on top with launchMode singleTop, gets the intent through onNewIntent.
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
            ActivityController<? extends Activity> old = null;
            for (ActivityController<? extends Activity> o : stack)
                if (old == null && o.get().getClass() == c && !o.get().isFinishing()) old = o;
            if (old != null && ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                    || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP && old == stack.peek())) {
                boolean top = old == stack.peek();
                if (!top) { if (unmade.remove(stack.peek())) stack.pop(); else stack.pop().pause().stop().destroy(); }
                while (stack.peek() != old) if (unmade.remove(stack.peek())) stack.pop(); else stack.pop().destroy();
                if (mode == android.content.pm.ActivityInfo.LAUNCH_MULTIPLE) {
                    (top ? stack.pop().pause().stop() : stack.pop()).destroy(); // it is made again below
                } else {
                    if (top) old.pause().newIntent(next).resume();
                    else old.newIntent(next).restart().start().resume().get().getWindow().getDecorView().setVisibility(View.VISIBLE);
                    changed = true;
                    continue;
                }
            }
            // As Android does, a stopped activity's window is hidden (not drawn) until it shows again.
            if (!stack.isEmpty() && !unmade.contains(stack.peek())) stack.peek().pause().stop().get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
            ActivityController<? extends Activity> built = Robolectric.buildActivity(c, next);
            stack.push(start == starts.peekLast() ? built.setup() : built);
            if (start != starts.peekLast()) unmade.add(built);
            requests.put(stack.peek().get(), request);
            changed = true;
        }
        if (!stack.isEmpty() && unmade.remove(stack.peek())) stack.peek().setup();
        while (stack.size() > 0 && stack.peek().get().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            if (stack.isEmpty()) {
                // An activity it started as it finished (as MainActivity's go_login opens the login) is made next.
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) return follow();
                System.out.println("the app has closed");
                return false;
            }
            boolean made = !unmade.remove(stack.peek());
            if (made) stack.peek().restart().start().get().getWindow().getDecorView().setVisibility(View.VISIBLE);
            else stack.peek().create().start().postCreate(null);
            // As Android does, the result of an activity started for one goes back to the one that started it.
            Integer request = requests.remove(done);
            if (request != null && request >= 0)
                shadowOf(stack.peek().get()).callOnActivityResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            stack.peek().resume();
            if (!made) stack.peek().visible();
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
        if (dialog() != null) {
            System.out.println("  dialog:");
            texts(dialog().getWindow().getDecorView());
        }
        if (popup() != null) {
            System.out.println("  popup:");
            texts(popup().getContentView());
        }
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

    /** Presses keys of a KeyboardView as a finger would, each by its code: a character, or < for delete. */
    private static void press(android.inputmethodservice.KeyboardView k, String keys) {
        for (char c : keys.toCharArray())
            for (android.inputmethodservice.Keyboard.Key key : k.getKeyboard().getKeys())
                if (key.codes[0] == (c == '<' ? android.inputmethodservice.Keyboard.KEYCODE_DELETE : c)) {
                    int x = k.getPaddingLeft() + key.x + key.width / 2, y = k.getPaddingTop() + key.y + key.height / 2;
                    touch(k, android.view.MotionEvent.ACTION_DOWN, x, y);
                    touch(k, android.view.MotionEvent.ACTION_UP, x, y);
                }
    }

    /** Drags a pull-to-refresh view down from its top, or up from its end (scrolling its list there first), and lets go. */
    private static void pull(Activity a, View v, boolean up) {
        android.widget.AbsListView list = first(v, android.widget.AbsListView.class);
        if (up && list != null) {
            list.setSelection(list.getCount() - 1);
            draw(a);
        }
        int x = v.getWidth() / 2, y = v.getHeight() / 2, dy = up ? -v.getHeight() / 8 : v.getHeight() / 8;
        touch(v, android.view.MotionEvent.ACTION_DOWN, x, y);
        touch(v, android.view.MotionEvent.ACTION_MOVE, x, y + dy);
        touch(v, android.view.MotionEvent.ACTION_MOVE, x, y + 3 * dy);
        touch(v, android.view.MotionEvent.ACTION_UP, x, y + 3 * dy);
    }

    private static void touch(View v, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static android.widget.PopupWindow popup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    private static android.app.Dialog dialog() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static void tapText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new IllegalArgumentException("no text " + text);
        for (; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int n = list.getPositionForView(v);
                list.performItemClick(v, n, list.getItemIdAtPosition(n));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void notice(Activity a, String title, String content) throws Exception {
        Intent click = new Intent("com.baidu.android.pushservice.action.notification.CLICK").setPackage(a.getPackageName())
                .putExtra("title", title).putExtra("customContent", content);
        for (android.content.pm.ResolveInfo r : a.getPackageManager().queryBroadcastReceivers(click, 0))
            ((android.content.BroadcastReceiver) Class.forName(r.activityInfo.name).newInstance()).onReceive(a.getApplicationContext(), click);
    }

    private static View view(Activity a, String id) {
        int n = a.getResources().getIdentifier(id, "id", a.getPackageName());
        View v = dialog() != null ? dialog().findViewById(n) : null;
        if (v == null) v = a.findViewById(n);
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
