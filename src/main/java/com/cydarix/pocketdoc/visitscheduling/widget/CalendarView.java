/*
 * Custom View drawing one month as a 6 by 7 grid in which day 1 sits in cell firstDayOffset,
 * counted from Sunday. The month shown lives in a static field shared by every instance, so
 * sliding one page changes what all pages draw next. Taps and long presses go through a
 * GestureDetector and are mapped to a cell by dateAt. They reach the listener only for days of the
 * month.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cydarix.pocketdoc.android.R;

import java.util.Date;
import java.util.List;

/**
 * 月历页：6 行 7 列（周日开始）。显示的月份为所有月页共用的静态日期。
 */
public class CalendarView extends View {

	public interface OnDateClickListener {
		void onDateClick(CustomDate date);

		void onDateLongClick(CustomDate date);
	}

	/**
	 * Set to today by the first instance constructed; later instances keep whatever month is
	 * current.
	 */
	private static CustomDate mShowDate;

	private OnDateClickListener listener;
	// 有标记的日期
	private List<CustomDate> markDates;
	private boolean showMarks;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private GestureDetector detector;

	public CalendarView(Context context, OnDateClickListener listener, List<CustomDate> markDates,
			boolean showMarks) {
		super(context);
		this.listener = listener;
		this.markDates = markDates;
		this.showMarks = showMarks;
		paint.setTextAlign(Paint.Align.CENTER);
		if (mShowDate == null) {
			mShowDate = CalendarUtils.toCustomDate(new Date());
		}
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true claims the gesture, so the detector also sees the move and up
				// events that follow.
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				CustomDate date = dateAt(e.getX(), e.getY());
				if (date != null) {
					CalendarView.this.listener.onDateClick(date);
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				CustomDate date = dateAt(e.getX(), e.getY());
				if (date != null) {
					CalendarView.this.listener.onDateLongClick(date);
				}
			}
		});
	}

	public static CustomDate getmShowDate() {
		return mShowDate;
	}

	public void setmShowDate(CustomDate showDate) {
		mShowDate = showDate;
	}

	public void refresh() {
		invalidate();
	}

	private void moveMonth(int months) {
		// Callers step one month at a time. Past December it wraps to January of the next year,
		// before January to December of the previous year, and the day resets to 1.
		int month = mShowDate.month + months;
		int year = mShowDate.year;
		if (month > 12) {
			month = 1;
			year++;
		} else if (month < 1) {
			month = 12;
			year--;
		}
		mShowDate = new CustomDate(year, month, 1);
		// Only this view is invalidated; other instances show the new month the next time they
		// draw.
		refresh();
	}

	public void onRightSlide() {
		moveMonth(1);
	}

	public void onLeftSlide() {
		moveMonth(-1);
	}

	/**
	 * 坐标所在格子的日期，不是本月的格子返回 null
	 */
	private CustomDate dateAt(float x, float y) {
		// The row is y scaled to 6 rows, and the column is x scaled to 7 and capped at 6. With
		// offset 2, a tap in row 0 column 1 is cell 1, which gives day 0 and null. Row 1 column 0
		// is cell 7, which gives day 6.
		int cell = (int) (y * 6 / getHeight()) * 7 + Math.min(6, (int) (x * 7 / getWidth()));
		int day = cell - CalendarUtils.firstDayOffset(mShowDate.year, mShowDate.month) + 1;
		if (day < 1 || day > CalendarUtils.daysInMonth(mShowDate.year, mShowDate.month)) {
			return null;
		}
		return new CustomDate(mShowDate.year, mShowDate.month, day);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cellWidth = getWidth() / 7f;
		float cellHeight = getHeight() / 6f;
		float scaled = getResources().getDisplayMetrics().scaledDensity;
		int green = getResources().getColor(R.color.common_green);
		int offset = CalendarUtils.firstDayOffset(mShowDate.year, mShowDate.month);
		int days = CalendarUtils.daysInMonth(mShowDate.year, mShowDate.month);
		paint.setTextSize(16 * scaled);
		for (int day = 1; day <= days; day++) {
			// For example, day 10 with offset 3 is cell 12, which is column 5 of row 1.
			int cell = offset + day - 1;
			float x = cellWidth * (cell % 7) + cellWidth / 2;
			float y = cellHeight * (cell / 7) + cellHeight / 2;
			boolean today = CalendarUtils.isCurrentMonth(mShowDate) && day == CalendarUtils.currentDay();
			paint.setColor(today ? green : Color.DKGRAY);
			// The text baseline is 6 sp below the cell centre. A mark dot, 2 sp in radius, is
			// centred 14 sp below the centre.
			canvas.drawText(String.valueOf(day), x, y + 6 * scaled, paint);
			if (showMarks) {
				// Every mark is checked for each day. The dot's green paint is replaced by the
				// next day's colour choice before that day's text is drawn.
				for (CustomDate mark : markDates) {
					if (mark.year == mShowDate.year && mark.month == mShowDate.month && mark.day == day) {
						paint.setColor(green);
						canvas.drawCircle(x, y + 14 * scaled, 2 * scaled, paint);
					}
				}
			}
		}
	}
}
