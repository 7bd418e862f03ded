/*
 * Builds the guide screen directly, taps login and then register, and checks that each tap queued
 * the matching activity and that the guide flag is now stored as true.
 */
package com.cydarix.pocketdoc.setting.activity;

import static org.junit.Assert.assertTrue;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.login.activity.LoginActivity;
import com.cydarix.pocketdoc.login.activity.RegisteredActivity;
import com.cydarix.pocketdoc.utilities.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideActivityTest extends JobTest {

    @Test
    public void itsButtonsLeadToLoginAndToRegistration() throws Exception {
        // setup() drives the activity through create, start and resume, so its buttons are laid
        // out and clickable.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.mGuideLoginBtn).performClick();
        nextIntent(LoginActivity.class);
        guide.findViewById(R.id.mGuideRegisterBtn).performClick();
        nextIntent(RegisteredActivity.class);
        // The guide is not shown again at the next start.
        assertTrue(PreferenceHelper.getInstance().getBoolean("guide_flag", new boolean[]{false}));
    }
}
