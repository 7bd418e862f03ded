/*
 * Drives the app end to end as a scripted session, acting as the host. start() starts the
 * BackendServer, launches the launcher and feeds each step line to do_, which acts on the top of a
 * hand-kept stack of ActivityControllers. After every step, settle advances the main looper in 50
 * ms slices and calls follow. follow builds the services and activities the app started, pops
 * finished ones and routes their results back; show prints the top screen and writes a numbered
 * PNG. The stack, unmade, requests and outside fields are shared state that only do_ and follow
 * change, so steps run strictly one after another on the test thread.
 */
package com.cydarix.pocketdoc;

import static com.cydarix.pocketdoc.JobTest.first;
import static com.cydarix.pocketdoc.JobTest.press;
import static com.cydarix.pocketdoc.JobTest.tap;
import static com.cydarix.pocketdoc.JobTest.touch;
import static com.cydarix.pocketdoc.JobTest.withText;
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
import backend.ChatMethods;

/**
 * The start: the host's part. Starts the backend stand-in, then runs the app under Robolectric the
 * way Android does, from the manifest's application and launcher, following each activity the app
 * starts. Prints each screen's title and visible texts and saves a screenshot under target/start/.
 * An optional steps file (-Dsteps=FILE) holds what a person does, one a line, and what other people do (the README
 * lists the steps).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp") // the screen the screenshots are drawn at
public class Start {
    /**
     * The app's activities with the newest at the head, so peek() is the screen every step acts on
     * and push/pop follow Android's back stack.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The request code each activity was started with, read back by follow when that activity
     * finishes; -1 means it was started with an empty stack, and then no result is delivered.
     */
    private final java.util.Map<Activity, Integer> requests = new java.util.HashMap<>();
    /** Activities started together with one started after them: Android makes them only when they show. */
    private final java.util.Set<ActivityController<? extends Activity>> unmade = new java.util.HashSet<>();
    /**
     * Counts screenshots so that file names sort in the order they were taken, e.g.
     * 01-LauncherActivity.png, then 02-….
     */
    private int shots;
    /**
     * The toast already printed, so that settle prints each new toast only once.
     */
    private android.widget.Toast lastToast;
    /** The last outside activity the app started, and its request code. */
    private Intent outside;
    /**
     * Set together with outside; when it is negative, back hands no RESULT_CANCELED.
     */
    private int outsideRequest;
    private BackendServer server;

    @Test
    public void start() throws Exception {
        // The -Ddata property picks the server's JSON data file, with the repository's stub data
        // as the default.
        server = BackendServer.start(System.getProperty("data", "stubs/backend/data.json"));
        // The finally block stops the server even when a step throws, so a failing run does not
        // leave it running.
        try {
            String file = System.getProperty("steps", "");
            // Without a steps file, the run only launches the app and lets it run for three
            // seconds.
            List<String> steps = file.isEmpty() ? Arrays.asList("wait 3") : Files.readAllLines(Paths.get(file));
            // As the camera's file:// output leaves the app (targetSdk 22), Android has the media store scan it.
            Robolectric.setupContentProvider(JobTest.MediaScan.class, android.provider.MediaStore.AUTHORITY);
            // The launch always comes first, so the stack has a screen before the first step.
            do_(new String[] { "launch" });
            for (String step : steps) {
                // Blank lines and lines starting with # are skipped as comments.
                if (step.trim().isEmpty() || step.startsWith("#")) continue;
                System.out.println("> " + step);
                // The line splits into at most three parts: the verb, the target, and the rest
                // with its spaces kept; e.g. "type mEdit a b" gives ["type", "mEdit", "a b"].
                do_(step.trim().split("\\s+", 3));
                // Each step gets a second to settle, then show prints the screen that results and
                // saves its screenshot.
                settle(1);
                show();
            }
        } finally {
            server.stop();
        }
    }

    private void do_(String[] s) throws Exception {
        // With the app closed, only launch and wait can act; any other step is reported and
        // skipped.
        if (stack.isEmpty() && !s[0].equals("launch") && !s[0].equals("wait")) {
            System.out.println("  the app is closed");
            return;
        }
        // a is null only when the stack is empty, which only launch and wait reach.
        Activity a = stack.isEmpty() ? null : stack.peek().get();
        switch (s[0]) {
            case "launch":
                // The app's icon: its launcher starts anew, in the same process while it lives.
                stack.push(Robolectric.buildActivity(LauncherActivity.class).setup());
                settle(1);
                break;
            case "type":
                View v = view(a, s[1]);
                if (v instanceof NumberPicker) {
                    NumberPicker p = (NumberPicker) v;
                    // A picker with displayed values takes the index of the given text among them;
                    // otherwise it takes the number itself.
                    p.setValue(p.getDisplayedValues() == null ? Integer.parseInt(s[2]) : Arrays.asList(p.getDisplayedValues()).indexOf(s[2]));
                    break;
                }
                // A target that is not itself an EditText stands for the first EditText found
                // inside it, as with a labelled input row.
                EditText e = v instanceof EditText ? (EditText) v : first(v, EditText.class);
                // A missing third part clears the field.
                e.setText(s.length > 2 ? s[2] : "");
                break;
            case "tap":
                view(a, s[1]).performClick();
                break;
            case "row":
                AdapterView<?> list = (AdapterView<?>) view(a, s[1]);
                int n = Integer.parseInt(s[2]);
                // getChildAt counts only the rows on screen, so the position is offset by the
                // first visible one; e.g. row 12 with row 10 at the top uses child 2.
                list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
                break;
            case "sms":
                // The code comes from the server's state under smsCodes, keyed by the phone number
                // in the third part, just as a person would read it off the SMS.
                first(view(a, s[1]), EditText.class).setText(server.state().getAsJsonObject("smsCodes").getAsJsonObject(s[2]).get("code").getAsString());
                break;
            case "text":
                // The root searched is the open dialog, else the open popup, else the activity's
                // window; it matches what lies on top.
                View root = dialog() != null ? dialog().getWindow().getDecorView() : popup() != null ? popup().getContentView() : a.getWindow().getDecorView();
                // The split is undone so that text containing spaces can be tapped.
                String text = s.length > 2 ? s[1] + " " + s[2] : s[1];
                // Checking first makes a missing text fail the run with its name, rather than
                // tapping nothing.
                if (withText(root, text) == null) throw new IllegalArgumentException("no text " + text);
                tap(root, text);
                break;
            case "key":
                press((android.inputmethodservice.KeyboardView) view(a, s[1]), s[2]);
                break;
            case "pull":
                // The third part is "up" to pull from the end; any other value pulls down from the
                // top.
                pull(a, view(a, s[1]), s[2].equals("up"));
                break;
            case "hold":
                View held = view(a, s[1]);
                if (s.length > 2) {
                    ((AdapterView<?>) held).getChildAt(Integer.parseInt(s[2]) - ((AdapterView<?>) held).getFirstVisiblePosition()).performLongClick();
                    break;
                }
                // A finger held on the view's middle until it long-presses.
                touch(held, android.view.MotionEvent.ACTION_DOWN, held.getWidth() / 2, held.getHeight() / 2);
                // The looper is idled 100 ms beyond the system long-press timeout so the long
                // press fires before the finger lifts.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
                touch(held, android.view.MotionEvent.ACTION_UP, held.getWidth() / 2, held.getHeight() / 2);
                break;
            case "touch":
                // The third part holds "X Y" in the view's own coordinates; a down and an up there
                // make one tap.
                String[] xy = s[2].split("\\s+");
                touch(view(a, s[1]), android.view.MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                touch(view(a, s[1]), android.view.MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                break;
            case "notice":
                notice(a, s[1], s.length > 2 ? s[2] : "");
                break;
            case "pick":
                // The outside activity (picker, camera or crop) answers: FILE's bytes go to the output it was given, and
                // then, as a camera does, it hands back no data; else FILE's uri. It closes.
                if (outside == null) throw new IllegalArgumentException("no outside activity is open");
                android.net.Uri output = outside.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
                if (output != null) Files.copy(Paths.get(s[1]), Paths.get(output.getPath()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                outside = null;
                // Outside activities are never pushed, so the top activity is the one that started
                // it and takes the result.
                shadowOf(a).callOnActivityResult(outsideRequest, Activity.RESULT_OK, output != null ? null : new Intent().setData(android.net.Uri.fromFile(new File(s[1]).getAbsoluteFile())));
                break;
            case "chat": // FROM TO ORDER TEXT: another user's app (a patient's) sends a chat message
                String[] c = s[2].split("\\s+", 3);
                // s[1] is the sender, and the rest splits into the receiver, the order number and
                // the text, which may contain spaces.
                ChatMethods.send(server, Long.parseLong(s[1]), Long.parseLong(c[0]), Long.parseLong(c[1]), c[2]);
                break;
            case "approve": // USER_ID: the platform's staff approve the doctor's application
                server.approveDoctor(Long.parseLong(s[1]));
                break;
            case "device": // USER_ID: the user signs in on a second device
                server.signedIn(Long.parseLong(s[1]), "second-device");
                break;
            case "as": // USER_ID SERVICE.METHOD {paraValues}: another user's app calls a web-service method
                String[] call = s[2].split("\\s+", 2);
                // Builds the request body; e.g. "as 302 Svc.get {}" calls service Svc with
                // methodName get, paraValues {} and userId "302". The paraValues part is inserted
                // as it stands, so it must be valid JSON.
                server.call(call[0].split("\\.")[0], "{\"methodName\":\"" + call[0].split("\\.")[1] + "\",\"paraValues\":" + call[1] + ",\"clientInfo\":{\"userId\":\"" + s[1] + "\"}}");
                break;
            case "back":
                // Android's back key: an open outside activity takes it and closes, handing one started for a result
                // RESULT_CANCELED; else an open dialog or popup takes it (and closes), else the activity's key dispatch.
                if (outside != null) {
                    // A negative request code means the outside activity was not started for a
                    // result, so none is sent.
                    if (outsideRequest >= 0) shadowOf(a).callOnActivityResult(outsideRequest, Activity.RESULT_CANCELED, null);
                    outside = null;
                    break;
                }
                // Recording this first limits the finish below to a finish that this back key
                // itself caused.
                boolean finishing = a.isFinishing();
                // Both a down and an up event are sent, as a real key press does; many handlers
                // act only on the up.
                for (int action : new int[] { android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP }) {
                    android.view.KeyEvent key = new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK);
                    if (dialog() != null) dialog().dispatchKeyEvent(key);
                    else if (popup() != null) popup().getContentView().getRootView().dispatchKeyEvent(key);
                    else a.dispatchKeyEvent(key);
                }
                // Robolectric's own back marks the screen finished without calling its finish(), which Android's does.
                if (!finishing && a.isFinishing()) a.finish();
                break;
            case "wait":
                // wait takes seconds and allows fractions, e.g. "wait 0.5".
                settle(Double.parseDouble(s[1]));
                break;
            default:
                // An unknown verb is reported but does not stop the run.
                System.out.println("  unknown step");
        }
    }

    /** Lets the app run for the given seconds of real and looper time, following started activities. */
    private void settle(double seconds) throws Exception {
        // The end is measured by the wall clock, because background threads talking to the server
        // run in real time.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        boolean changed = true;
        // After the time is up, the loop goes on while follow still changes the stack, so chains
        // of starts come to rest. It ends only after a pass with no change.
        while (System.currentTimeMillis() < end || changed) {
            // Real sleep and looper time advance together by 50 ms, so posted delays and network
            // replies keep pace.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            changed = follow();
            if (changed) show();
            // Laying out and drawing the top screen on every slice gives its views the sizes and
            // positions that later touches and pulls compute from.
            if (!stack.isEmpty()) draw(stack.peek().get());
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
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
            // An intent without a component leaves the app; it is remembered as outside and never
            // pushed, and pick or back answers it.
            if (next.getComponent() == null) {
                System.out.println("  outside the app: " + next.getAction() + " " + next.getData());
                outside = next;
                outsideRequest = request;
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
                // When old is not on top, the current top is stopped and destroyed; an unmade top
                // is just dropped, having never been created.
                if (!top) { if (unmade.remove(stack.peek())) stack.pop(); else stack.pop().pause().stop().destroy(); }
                while (stack.peek() != old) if (unmade.remove(stack.peek())) stack.pop(); else stack.pop().destroy();
                // In standard launch mode, clearing down to old destroys it as well, and the code
                // below builds a fresh one from the new intent.
                if (mode == android.content.pm.ActivityInfo.LAUNCH_MULTIPLE) {
                    (top ? stack.pop().pause().stop() : stack.pop()).destroy(); // it is made again below
                } else {
                    // An old activity still on top never stopped, so it only pauses around the new
                    // intent.
                    if (top) old.pause().newIntent(next).resume();
                    else old.newIntent(next).restart().start().resume().get().getWindow().getDecorView().setVisibility(View.VISIBLE);
                    changed = true;
                    continue;
                }
            }
            // As Android does, a stopped activity's window is hidden (not drawn) until it shows again.
            if (!stack.isEmpty() && !unmade.contains(stack.peek())) stack.peek().pause().stop().get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
            ActivityController<? extends Activity> built = Robolectric.buildActivity(c, next);
            // Only the last of several starts is fully set up; earlier ones are built but wait in
            // unmade. E.g. the launcher and a chat started together give a set-up chat with the
            // launcher beneath it.
            stack.push(start == starts.peekLast() ? built.setup() : built);
            if (start != starts.peekLast()) unmade.add(built);
            // Keyed by the new activity so its result can find its way back when it finishes.
            requests.put(stack.peek().get(), request);
            changed = true;
        }
        // A top that is still unmade, left bare after a clear, is set up now that it shows.
        if (!stack.isEmpty() && unmade.remove(stack.peek())) stack.peek().setup();
        // Several activities may finish together, so the loop pops until the top is a live one or
        // the stack is empty.
        while (stack.size() > 0 && stack.peek().get().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            if (stack.isEmpty()) {
                // An activity it started as it finished (as MainActivity's go_login opens the login) is made next.
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) return follow();
                System.out.println("the app has closed");
                return false;
            }
            // made is true when the new top was set up earlier and only needs restarting; an
            // unmade one is created here for the first time.
            boolean made = !unmade.remove(stack.peek());
            if (made) stack.peek().restart().start().get().getWindow().getDecorView().setVisibility(View.VISIBLE);
            else stack.peek().create().start().postCreate(null);
            // As Android does, the result of an activity started for one goes back to the one that started it.
            Integer request = requests.remove(done);
            // Only a recorded request code of zero or more delivers a result, as
            // startActivityForResult requires.
            if (request != null && request >= 0)
                shadowOf(stack.peek().get()).callOnActivityResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            // The result is delivered before onResume, in the same order as on Android.
            stack.peek().resume();
            if (!made) stack.peek().visible();
            changed = true;
        }
        return changed;
    }

    private void show() throws Exception {
        if (stack.isEmpty()) return;
        Activity a = stack.peek().get();
        // getIdentifier returns 0 when the app has no mTitle id, and then no title is printed.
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
        // The counter is increased before it is used, so numbering starts at 01.
        File f = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream o = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("  screenshot: " + f);
    }

    private static Bitmap draw(Activity a) {
        View v = a.getWindow().getDecorView();
        // The fixed 480×800 matches the screen the class's qualifiers set; the view is measured
        // exactly to it before layout and drawing.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static void texts(View v) {
        // A hidden view is skipped along with its whole subtree, so only what a person sees gets
        // printed.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field prints its hint in parentheses; newlines become spaces to keep one
            // line per view.
            String text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() != null ? "(" + t.getHint() + ")" : "";
            if (!text.isEmpty()) System.out.println("  " + name(v) + text.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }

    private static String name(View v) {
        try {
            // Views with no id print no name. The catch covers ids that have no resource entry,
            // for which getResourceEntryName throws.
            return v.getId() > 0 ? "[" + v.getResources().getResourceEntryName(v.getId()) + "] " : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** Drags a pull-to-refresh view down from its top, or up from its end (scrolling its list there first, as a finger would), and lets go. */
    private static void pull(Activity a, View v, boolean up) {
        android.widget.AbsListView list = first(v, android.widget.AbsListView.class);
        if (list != null) {
            // Scrolling to the last or first row puts the list where a pull from that end can
            // start; the draw lays out the rows at that position.
            list.setSelection(up ? list.getCount() - 1 : 0);
            draw(a);
        }
        // The finger moves an eighth of the height, then three eighths in all; e.g. for height 800
        // pulling down it goes 400, 500, 700 and lifts at 700.
        int x = v.getWidth() / 2, y = v.getHeight() / 2, dy = up ? -v.getHeight() / 8 : v.getHeight() / 8;
        touch(v, android.view.MotionEvent.ACTION_DOWN, x, y);
        touch(v, android.view.MotionEvent.ACTION_MOVE, x, y + dy);
        touch(v, android.view.MotionEvent.ACTION_MOVE, x, y + 3 * dy);
        touch(v, android.view.MotionEvent.ACTION_UP, x, y + 3 * dy);
    }

    private static android.widget.PopupWindow popup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup or dialog that has been dismissed counts as none, so callers fall back to the
        // activity.
        return p != null && p.isShowing() ? p : null;
    }

    private static android.app.Dialog dialog() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static void notice(Activity a, String title, String content) throws Exception {
        // Builds the same click broadcast the push notification sends, with the given title and
        // custom content.
        Intent click = new Intent("com.baidu.android.pushservice.action.notification.CLICK").setPackage(a.getPackageName())
                .putExtra("title", title).putExtra("customContent", content);
        // Each receiver the manifest registers for that action is instantiated by reflection and
        // given the intent directly, without a broadcast round trip.
        for (android.content.pm.ResolveInfo r : a.getPackageManager().queryBroadcastReceivers(click, 0))
            ((android.content.BroadcastReceiver) Class.forName(r.activityInfo.name).newInstance()).onReceive(a.getApplicationContext(), click);
    }

    /** The shown view of this id (ID#N: the Nth of several shown), an open dialog's first: a person reaches only what shows. */
    private static View view(Activity a, String id) {
        String[] idn = id.split("#");
        int n = a.getResources().getIdentifier(idn[0], "id", a.getPackageName());
        List<View> found = new java.util.ArrayList<>();
        // The dialog is searched before the activity, so its views come first in the list and are
        // the ones a plain ID reaches.
        if (dialog() != null) withId(dialog().getWindow().getDecorView(), n, found);
        withId(a.getWindow().getDecorView(), n, found);
        // N counts from 1, so "send#2" takes the second shown match; without it the first is used.
        int i = idn.length > 1 ? Integer.parseInt(idn[1]) - 1 : 0;
        if (found.size() <= i) throw new IllegalArgumentException("no shown view " + id + " on " + a.getClass().getSimpleName());
        return found.get(i);
    }

    private static void withId(View v, int id, List<View> found) {
        if (!v.isShown()) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, found);
    }
}
