/*
 * Base for the visit tests, with steps to log in as doctor 107 and open the visit tab or the
 * schedule screen, to tap a day in the week calendar with real touch events, and to format a date
 * some days from today as the server's date text.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.MotionEvent;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.CalendarViewPager;
import com.cydarix.pocketdoc.main.MainActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.robolectric.annotation.Config;

/** Visit jobs, on a screen tall enough to show each list whole, of data.json's doctor 13800000007 (107): today 09:00 booked, 09:30 confirmed, 10:00 served, 10:30 and 11:00 free; tomorrow 15:00 confirmed; addresses 解放路200号 (the default) and 庆春路300号. */
@Config(qualifiers = "h1000dp")
abstract class VisitJobTest extends JobTest {

    /** Logs in and opens the 有医 tab, which lists today's three orders. */
    static MainActivity openVisitTab() throws InterruptedException {
        MainActivity main = logIn("13800000007", "123456", MainActivity.class);
        main.findViewById(R.id.mMainVisitTab).performClick();
        await(() -> texts(screen(main)).contains("患者:刘洋|"));
        return main;
    }

    /** 有医 → 排班: today's slots. */
    static ClinicActivity openClinic() throws InterruptedException {
        MainActivity main = openVisitTab();
        tap(screen(main), "排班");
        ClinicActivity clinic = next(ClinicActivity.class);
        // Five rows are today's five slots; the list must also be shown so its child views exist
        // for the long-press and item-click tests.
        await(() -> clinic.listView.isShown() && clinic.listView.getCount() == 5);
        return clinic;
    }

    /** A finger's tap on the day so many days after today in the week calendar, swiping to next week first when it lies there. */
    static void tapDay(ClinicActivity clinic, int days) {
        CalendarViewPager pager = clinic.findViewById(R.id.mVisitViewPager);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so column 0 is Sunday. On a Friday (6) with days
        // 3 the column is 8, which swipes to page 1 and becomes column 1, Monday.
        int column = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1 + days;
        if (column > 6) pager.setCurrentItem(1);
        column -= 7 * pager.getCurrentItem();
        // The tap lands at the middle of the column, one seventh of the pager width each, and at
        // half the pager's height.
        float x = (column + 0.5f) * pager.getWidth() / 7, y = pager.getHeight() / 2f;
        touch(pager, MotionEvent.ACTION_DOWN, x, y);
        touch(pager, MotionEvent.ACTION_UP, x, y);
    }

    static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
