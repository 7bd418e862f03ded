package com.cydarix.pocketdoc.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.login.activity.LoginActivity;
import com.cydarix.pocketdoc.login.activity.RegisteredActivity;
import com.cydarix.pocketdoc.utilities.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideActivityTest extends JobTest {

    @Test
    public void itsButtonsLeadToLoginAndToRegistration() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.mGuideLoginBtn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        guide.findViewById(R.id.mGuideRegisterBtn).performClick();
        assertEquals(RegisteredActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The guide is not shown again at the next start.
        assertTrue(PreferenceHelper.getInstance().getBoolean("guide_flag", new boolean[]{false}));
    }
}
