/*
 * Walks to the about screen from settings as doctor 13800000001, checks its texts, then checks
 * that tapping a row starts no activity.
 */
package com.cydarix.pocketdoc.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 设置 → 关于有医: the version and copyright; its rows open nothing. */
public class AboutActivityTest extends JobTest {

    @Test
    public void showsTheVersion() throws Exception {
        openSetting("13800000001", "关于有医");
        AboutActivity about = next(AboutActivity.class);
        assertEquals("For Android V1.0", text(about, R.id.mAboutVersionTxt));
        // The expected year is read from the clock when the test runs, so the check never goes
        // stale.
        assertEquals("Copyright © 2015-" + Calendar.getInstance().get(Calendar.YEAR), text(about, R.id.mAboutCopyRightTxt));
        assertEquals("特别声明|使用帮助|研发团队|", texts(about.findViewById(R.id.mAboutContainView)));
        tap(screen(about), "特别声明");
        // A null next started activity means the tap queued no intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
