/*
 * Connects ViewPager page selection to MonthCalendar, and only onPageSelected acts. It first
 * updates the slide direction and then lets the calendar animate the newly shown view. If a page
 * listener is set, it then reports that view's date.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.support.v4.view.ViewPager;

import java.util.Calendar;
import java.util.Date;

class MonthPageChangeListener implements ViewPager.OnPageChangeListener {
    final MonthCalendar calendar;

    MonthPageChangeListener(MonthCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // 位置变化，滑动结束
        calendar.updateSlideDirection(position);
        // animatePage reads the direction set just above and then clears it, so these two calls
        // must stay in this order.
        calendar.animatePage(position);

        // 看是否设置了事件接口
        if (calendar.pageScrollListener != null) {
            // The year, the month (shifted to Calendar's 0-based field) and the day come from the
            // view at position % 3, while the time of day stays at the current time.
            Calendar pageCalendar = Calendar.getInstance();
            pageCalendar.set(
                    Calendar.YEAR,
                    calendar.monthViews[position % calendar.monthViews.length]
                            .getmShowDate().getYear());
            pageCalendar
                    .set(Calendar.MONTH,
                            calendar.monthViews[position
                                    % calendar.monthViews.length]
                                    .getmShowDate().getMonth() - 1);
            pageCalendar
                    .set(Calendar.DAY_OF_MONTH,
                            calendar.monthViews[position
                                    % calendar.monthViews.length]
                                    .getmShowDate().getDay());
            Date date = pageCalendar.getTime();
            calendar.pageScrollListener.onPageChanged(date);
        }
    }

}
