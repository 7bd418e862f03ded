/*
 * Checks where the splash screen leads: to the guide on a first run, and after a stored login to
 * the main screen for doctor 13800000001 or to the doctor application for 13800000003. Both login
 * cases use launchAfterLogin, which signs in through the real login screen, re-creates the
 * application so it reloads the saved state, then times the splash fade with frames paused.
 */
package com.cydarix.pocketdoc.setting.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.animation.Animation;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.login.activity.ApplyDoctorActivity;
import com.cydarix.pocketdoc.login.activity.LoginActivity;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.utilities.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

public class LauncherActivityTest extends JobTest {

    @Test
    public void firstRunGoesToTheGuide() throws Exception {
        // This test sets no guide_flag, unlike launchAfterLogin, so the launcher takes the
        // first-run path.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        nextIntent(GuideActivity.class);
    }

    @Test
    public void anApprovedDoctorGoesToTheMainScreen() throws Exception {
        launchAfterLogin("13800000001", MainActivity.class);
    }

    @Test
    public void aUserNotYetApprovedGoesToTheDoctorApplication() throws Exception {
        launchAfterLogin("13800000003", ApplyDoctorActivity.class);
    }

    /** Logs in through LoginActivity, starts the app again and checks that its splash leads there once the fade has run. */
    private void launchAfterLogin(String userName, Class<? extends Activity> leadsTo) throws Exception {
        // Setting guide_flag first keeps the launcher off the guide path, so only the stored login
        // decides where it goes.
        PreferenceHelper.getInstance().putBoolean("guide_flag", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, userName, "123456");
        nextIntent(leadsTo);
        // The app starts again: the application restores the setting the login saved.
        RuntimeEnvironment.getApplication().onCreate();

        // Frames follow the looper clock (by default Robolectric runs them back to back), so the fade takes its 2 s.
        ShadowChoreographer.setPaused(true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Animation fade = launcher.splashView.getAnimation();
        // start is taken before the destination is awaited, so the elapsed uptime covers the whole
        // fade; under 2000 ms would mean the splash moved on before its animation ran out.
        long start = SystemClock.uptimeMillis();
        nextIntent(leadsTo);
        assertTrue(fade.hasStarted() && fade.hasEnded());
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
        assertTrue(launcher.isFinishing());
    }
}
