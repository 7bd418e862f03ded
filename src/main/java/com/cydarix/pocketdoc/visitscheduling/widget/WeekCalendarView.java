/*
 * Custom View drawing one Sunday-to-Saturday week, each column with a weekday name, the day number
 * and a dot for marked dates. setWeek fills days from any date in the week, and sliding moves by
 * seven days. The selection is a static field shared by every week page, so a tap on one page
 * moves the highlight on all of them.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.cydarix.pocketdoc.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 一周七天（周日开始）的日期行。点击由 CalendarViewPager 以坐标传入 handleTouch。
 */
public class WeekCalendarView extends View {

	public interface OnDateClickListener {
		void onDateClick(CustomDate date);

		void onDateLongClick(CustomDate date);
	}

	/**
	 * 选中的日期，所有周页共用
	 */
	private static CustomDate selectedDate;

	private OnDateClickListener listener;
	// 有标记的日期
	private ArrayList<CustomDate> markDates;
	private CustomDate showDate;
	private CustomDate[] days = new CustomDate[7];
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WeekCalendarView(Context context, OnDateClickListener listener,
			ArrayList<CustomDate> markDates) {
		super(context);
		this.listener = listener;
		this.markDates = markDates;
		paint.setTextAlign(Paint.Align.CENTER);
		// Each new page starts on the current week and makes today the selected date, replacing
		// any earlier selection.
		showDate(CalendarUtils.toCustomDate(new Date()));
	}

	private static boolean sameDay(CustomDate a, CustomDate b) {
		return a != null && b != null && a.year == b.year && a.month == b.month && a.day == b.day;
	}

	/**
	 * 显示 date 所在的一周
	 */
	private void setWeek(CustomDate date) {
		showDate = date;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(CalendarUtils.toDate(date));
		// DAY_OF_WEEK is 1 for Sunday, so a Wednesday (4) steps back 3 days, in any locale.
		calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
		for (int i = 0; i < 7; i++) {
			days[i] = CalendarUtils.toCustomDate(calendar.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		invalidate();
	}

	private void moveWeek(int dayCount) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(CalendarUtils.toDate(showDate));
		// Moves the shown date, not the selection, so the highlight stays on its day.
		calendar.add(Calendar.DAY_OF_MONTH, dayCount);
		setWeek(CalendarUtils.toCustomDate(calendar.getTime()));
	}

	public void onRightSlide() {
		moveWeek(7);
	}

	public void onLeftSlide() {
		moveWeek(-7);
	}

	public CustomDate getmShowDate() {
		return showDate;
	}

	/**
	 * 显示并选中 date
	 */
	public void showDate(CustomDate date) {
		selectedDate = date;
		setWeek(date);
	}

	public void handleTouch(PointF point) {
		// With width 700, x 350 gives column 3, the Wednesday. An x equal to the width would give
		// 7 and is capped at 6.
		int column = Math.min(6, (int) (point.x * 7 / getWidth()));
		selectedDate = days[column];
		invalidate();
		if (listener != null) {
			listener.onDateClick(days[column]);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cellWidth = getWidth() / 7f;
		float height = getHeight();
		float scaled = getResources().getDisplayMetrics().scaledDensity;
		int green = getResources().getColor(R.color.common_green);
		CustomDate today = CalendarUtils.toCustomDate(new Date());
		for (int i = 0; i < 7; i++) {
			float x = cellWidth * i + cellWidth / 2;
			paint.setTextSize(12 * scaled);
			paint.setColor(Color.GRAY);
			canvas.drawText(CalendarUtils.weekDayNames[i], x, height * 0.3f, paint);

			paint.setTextSize(16 * scaled);
			// The selected day gets a green disc with white text; its radius is a quarter of the
			// smaller of cell width and view height. Otherwise today is green and other days dark
			// grey.
			if (sameDay(days[i], selectedDate)) {
				paint.setColor(green);
				canvas.drawCircle(x, height * 0.68f, Math.min(cellWidth, height) * 0.25f, paint);
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(sameDay(days[i], today) ? green : Color.DKGRAY);
			}
			canvas.drawText(String.valueOf(days[i].day), x, height * 0.68f + 6 * scaled, paint);

			// markDates must not be null. Each mark matching the day adds a small dot near the
			// bottom.
			for (CustomDate mark : markDates) {
				if (sameDay(mark, days[i])) {
					paint.setColor(green);
					canvas.drawCircle(x, height * 0.93f, 2 * scaled, paint);
				}
			}
		}
	}
}
