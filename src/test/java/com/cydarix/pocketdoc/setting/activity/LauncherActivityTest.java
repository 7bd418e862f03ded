package com.cydarix.pocketdoc.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.animation.Animation;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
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
    public void firstRunGoesToTheGuide() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anApprovedDoctorGoesToTheMainScreen() throws Exception {
        assertEquals(MainActivity.class.getName(), launchAfterLogin("13800000001"));
    }

    @Test
    public void aUserNotYetApprovedGoesToTheDoctorApplication() throws Exception {
        assertEquals(ApplyDoctorActivity.class.getName(), launchAfterLogin("13800000003"));
    }

    /** Logs in through LoginActivity, starts the app again and returns where its splash leads once the fade has run. */
    private String launchAfterLogin(String userName) throws Exception {
        PreferenceHelper.getInstance().putBoolean("guide_flag", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.mLoginUserNameEdt), userName);
        type(login.findViewById(R.id.mLoginPasswordEdt), "123456");
        login.findViewById(R.id.mLoginSubmitBtn).performClick();
        await(login::isFinishing);
        shadowOf(login).getNextStartedActivity();
        // The app starts again: the application restores the setting the login saved.
        RuntimeEnvironment.getApplication().onCreate();

        // Frames follow the looper clock (by default Robolectric runs them back to back), so the fade takes its 2 s.
        ShadowChoreographer.setPaused(true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Animation fade = launcher.splashView.getAnimation();
        long start = SystemClock.uptimeMillis();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        assertTrue(fade.hasStarted() && fade.hasEnded());
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
        assertTrue(launcher.isFinishing());
        return next[0].getComponent().getClassName();
    }
}
