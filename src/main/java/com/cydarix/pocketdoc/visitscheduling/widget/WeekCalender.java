/*
 * Week strip widget that inflates a layout holding a CalendarViewPager sized to pageHeight. When
 * built from XML attributes, it fills the pager with two WeekCalendarView pages that share one
 * list of marked dates. Unlike the month widget, the adapter reports exactly two pages, starting
 * at page 0. updateSlideDirection and animatePage track and animate page changes, single taps on
 * the pager go to the current view, and day clicks are converted to Date for the cell-click
 * listener.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.CalendarViewPager;
import com.cydarix.pocketdoc.resources.ResourceIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeekCalender extends LinearLayout implements CalendarViewPager.SingleTouchListener,
		WeekCalendarView.OnDateClickListener {

	private WeekCalendarView[] weekViews;
	private CalendarViewPager weekPager;
	private ViewArrayPagerAdapter<WeekCalendarView> weekAdapter;
	private float pageHeight;

	private WeekCalendarView[] visibleViews;

	private SlideDirection slideDirection = SlideDirection.NO_SILDE;

	private int currentPage = 0;

	private int pageCount = 2;

	enum SlideDirection {
		RIGHT, LEFT, NO_SILDE;
	}

	/**
	 * This constructor skips initViews, so weekViews stays null and the null checks in
	 * getmShowDate and setmShowDate apply.
	 */
	public WeekCalender(Context context) {
		super(context);
		setContentView(context);
		init();
	}

	public WeekCalender(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 获取Calender的属性，使xml文件中的值生效
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The default height is one seventh of the screen width, e.g. 1080 px gives 154 px; an XML
		// height attribute overrides it, and a failure reading that attribute keeps the default.
		pageHeight = dm.widthPixels / 7;
		TypedArray ta = context.obtainStyledAttributes(attrs,
				ResourceIds.Styleable.Calender);

		try {
			pageHeight = ta.getDimension(ResourceIds.Styleable.Calender_CalenderHeight, pageHeight);
		} catch (Exception e) {

		}
		ta.recycle();
		setContentView(context);
		init();
		initViews(context);
	}

	void updateSlideDirection(int position) {
		if (position > currentPage) {
			slideDirection = SlideDirection.RIGHT;
		} else if (position < currentPage) {
			slideDirection = SlideDirection.LEFT;
		}
		currentPage = position;
	}

	private void bindPager() {
		weekPager.setAdapter(weekAdapter);
		weekPager.setCurrentItem(currentPage);
		weekPager.setOnPageChangeListener(new WeekPageChangeListener(this));
		weekPager.setOnSingleTouchListener(this);
	}

	/**
	 * Tracing the two-page case: a right slide to page 1 calls onRightSlide on view 1, and a left
	 * slide to page 0 calls onLeftSlide on view 1, the page being left.
	 */
	void animatePage(int position) {
		visibleViews = weekAdapter.getViews();
		if (slideDirection == SlideDirection.RIGHT) {
			visibleViews[position % visibleViews.length].onRightSlide();
		} else if (slideDirection == SlideDirection.LEFT) {
			visibleViews[position % visibleViews.length + 1].onLeftSlide();
		}
		slideDirection = SlideDirection.NO_SILDE;
	}

	protected void init() {

	}

	@SuppressWarnings("unchecked")
	protected void initViews(Context context) {
		// Both week views receive this same list instance.
		ArrayList<CustomDate> currentDate = new ArrayList<CustomDate>();

		weekViews = new WeekCalendarView[pageCount];
		for (int i = 0; i < pageCount; i++) {
			weekViews[i] = new WeekCalendarView(context, this, currentDate);
		}
		weekAdapter = new ViewArrayPagerAdapter<WeekCalendarView>(weekViews,
				pageCount);
		bindPager();
	}

	/**
	 * Touches arrive from CalendarViewPager and go to the view on the current page; with two
	 * pages, currentPage is 0 or 1, so the index equals currentPage.
	 */
	@Override
	public void onSingleTouch(PointF touchPoint) {
		weekViews[currentPage % 3].handleTouch(touchPoint);
	}

	/**
	 * Builds the Date from the current instant, so it keeps the present time of day, and shifts
	 * the month to Calendar's 0-based field; the click is ignored when no listener is set.
	 */
	@Override
	public void onDateClick(CustomDate date) {
		if (cellClickListener != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, date.getYear());
			calendar.set(Calendar.MONTH, date.getMonth() - 1);
			calendar.set(Calendar.DAY_OF_MONTH, date.getDay());
			Date dateTime = calendar.getTime();
			cellClickListener.onDayClick(dateTime);
		}
	}

	@Override
	public void onDateLongClick(CustomDate date) {
		if (cellClickListener != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, date.getYear());
			calendar.set(Calendar.MONTH, date.getMonth() - 1);
			calendar.set(Calendar.DAY_OF_MONTH, date.getDay());
			Date dateTime = calendar.getTime();
			cellClickListener.onDayLongClick(dateTime);
		}
	}

	public interface OnCellClickListener {
		void onDayClick(Date date);

		void onDayLongClick(Date date);
	}

	/**
	 * @return the cellClickListener
	 */
	public OnCellClickListener getmOnMyCellClickListener() {
		return cellClickListener;
	}

	/**
	 * Returns null until the week views exist; otherwise it converts the current page's
	 * CustomDate, keeping the present time of day.
	 */
	public Date getmShowDate() {
		return weekViews != null ? CalendarUtils
				.toDate(weekViews[currentPage % weekViews.length].getmShowDate())
				: null;
	}

	protected void setContentView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.widget_weekcalender, this);
		weekPager = (CalendarViewPager) findViewById(R.id.mVisitViewPager);
		LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) weekPager
				.getLayoutParams();
		para.height = (int) pageHeight;
		weekPager.setLayoutParams(para);
	}

	private OnCellClickListener cellClickListener;

	/**
	 * @param cellClickListener
	 *            the cellClickListener to set
	 */
	public void setmOnMyCellClickListener(OnCellClickListener cellClickListener) {
		this.cellClickListener = cellClickListener;
	}

	/**
	 * Only the view on the current page gets the new date, and nothing happens before the views
	 * exist.
	 */
	public void setmShowDate(Date mShowDate) {
		if (weekViews != null) {
			weekViews[currentPage % weekViews.length]
					.showDate(CalendarUtils.toCustomDate(mShowDate));
		}
	}
}
