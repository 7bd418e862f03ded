/*
 * Month calendar widget that inflates a layout holding a ViewPager, sizes the pager to pageHeight,
 * and fills it with three CalendarView pages. All three pages share this object as click listener
 * and one list of marked dates. The adapter reports Integer.MAX_VALUE pages and maps position p to
 * view p % 3, so swiping never runs out while only three views exist. MonthPageChangeListener
 * calls updateSlideDirection and then animatePage on each selection, and day clicks from the views
 * are turned into Date objects for the cell-click listener.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.resources.ResourceIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthCalendar extends LinearLayout implements CalendarView.OnDateClickListener {

	private final int count = 3;

	private Date showDate;
	private float pageHeight;

	CalendarView[] monthViews;
	private CalendarView[] visibleViews;

	private ViewArrayPagerAdapter<CalendarView> mPagerAdapter;

	private ViewPager viewPager;

	private SlideDirection slideDirection = SlideDirection.NO_SILDE;

	/**
	 * Starting deep inside the large page range lets the user swipe back as well as forward; 498 %
	 * 3 = 0, so view 0 is shown first.
	 */
	private int currentPage = 498;

	enum SlideDirection {
		RIGHT, LEFT, NO_SILDE;
	}

	// 当前页面中设置有标记的CustomDate类的集合
	private List<CustomDate> currentCustomDates = new ArrayList<CustomDate>();

	public MonthCalendar(Context context) {
		super(context);
		// The default height is half the screen height. pageHeight must be set before
		// setContentView, which copies it into the pager's layout params.
		pageHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
		setContentView(context);
		init();
		initViews(context);
	}

	public MonthCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 获取屏幕的高度，然后根据屏幕高度设置controller的高度
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		pageHeight = dm.heightPixels / 2;
		// 获取Calender的属性，使xml文件中的值生效
		TypedArray ta = context.obtainStyledAttributes(attrs,
				ResourceIds.Styleable.Calender);
		try {
			// An XML value for the height attribute overrides the default; if reading it throws,
			// the half-screen default stays.
			pageHeight = ta.getDimension(ResourceIds.Styleable.Calender_CalenderHeight, pageHeight);
		} catch (Exception e) {

		}
		ta.recycle();
		setContentView(context);
		init();
		initViews(context);
	}

	/**
	 * For example, currentPage 498 and position 499 give RIGHT, while an equal position leaves the
	 * direction unchanged; currentPage is updated either way.
	 */
	void updateSlideDirection(int position) {
		if (position > currentPage) {
			slideDirection = SlideDirection.RIGHT;
		} else if (position < currentPage) {
			slideDirection = SlideDirection.LEFT;
		}
		currentPage = position;
	}

	private void bindPager() {
		viewPager.setAdapter(mPagerAdapter);
		viewPager.setCurrentItem(currentPage);
		viewPager.setOnPageChangeListener(new MonthPageChangeListener(this));
	}

	/**
	 * This reads and then resets slideDirection, so it must follow updateSlideDirection for the
	 * same position; getViews returns the monthViews array that was passed to the adapter.
	 */
	void animatePage(int position) {
		visibleViews = mPagerAdapter.getViews();
		if (slideDirection == SlideDirection.RIGHT) {
			visibleViews[position % visibleViews.length].onRightSlide();
		} else if (slideDirection == SlideDirection.LEFT) {
			visibleViews[position % visibleViews.length].onLeftSlide();
		}
		slideDirection = SlideDirection.NO_SILDE;
	}

	protected void init() {

	}

	@SuppressWarnings("unchecked")
	protected void initViews(Context context) {
		monthViews = new CalendarView[count];
		// Three views suffice because a ViewPager by default keeps only the current page and one
		// neighbour on each side attached, and three consecutive positions map to distinct
		// indices.
		for (int i = 0; i < count; i++) {
			monthViews[i] = new CalendarView(context, this,
					currentCustomDates, true);
		}
		mPagerAdapter = new ViewArrayPagerAdapter<CalendarView>(monthViews,
				Integer.MAX_VALUE);
		bindPager();

	}

	public interface OnPageScrollListener {
		public void onPageChanged(Date date);
	}

	OnPageScrollListener pageScrollListener;

	/**
	 * Calendar.getInstance keeps the current time of day, so only the year, the month (shifted to
	 * 0-based) and the day come from the clicked CustomDate; nothing happens when no listener is
	 * set.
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

	public interface OnMyCellClickListener {
		void onDayClick(Date date);

		void onDayLongClick(Date date);
	}

	/**
	 * @return the onMyCellClickListener
	 */
	public OnMyCellClickListener getOnMyCellClickListener() {
		return cellClickListener;
	}

	/**
	 * @return the onMyPageCroll
	 */
	public OnPageScrollListener getOnMyPageCroll() {
		return pageScrollListener;
	}

	/**
	 * @return the mCurrentCustomDate
	 */
	public List<CustomDate> getmCurrentCustomDate() {
		return currentCustomDates;
	}

	/**
	 * @return the mShowDate
	 */
	public Date getmShowDate() {
		// Reads the show date through CalendarView's static getter, not the showDate field written
		// by setmShowDate; the conversion gives the current time of day on that date.
		return CalendarUtils.toDate(CalendarView.getmShowDate());
	}

	protected void setContentView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.widget_monthcalender, this);
		viewPager = (ViewPager) findViewById(R.id.month_viewPager);
		// The cast requires the pager's parent in widget_monthcalender to be a LinearLayout.
		LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) viewPager
				.getLayoutParams();
		para.height = (int) pageHeight;
		viewPager.setLayoutParams(para);

	}

	private OnMyCellClickListener cellClickListener;

	/**
	 * @param cellClickListener
	 *            the onMyCellClickListener to set
	 */
	public void setOnMyCellClickListener(OnMyCellClickListener cellClickListener) {
		this.cellClickListener = cellClickListener;
	}

	/**
	 * @param onPageScrollListener
	 *            the onMyPageCroll to set
	 */
	public void setOnMyPageCroll(OnPageScrollListener onPageScrollListener) {
		this.pageScrollListener = onPageScrollListener;
	}

	/**
	 * @param mCurrentCustomDate
	 *            the mCurrentCustomDate to set
	 */
	public void setmCurrentCustomDate(List<CustomDate> mCurrentCustomDate) {
		this.currentCustomDates = mCurrentCustomDate;
	}

	/**
	 * @param mShowDate
	 *            the mShowDate to set
	 */
	public void setmShowDate(Date mShowDate) {
		// Only the page at currentPage is updated and refreshed; the other two keep their dates.
		// monthViews is set only by initViews, which both constructors call.
		this.showDate = mShowDate;

		// For example, currentPage 499 selects view 1, the one the adapter placed at that
		// position.
		monthViews[currentPage % monthViews.length]
				.setmShowDate(CalendarUtils.toCustomDate(showDate));
		monthViews[currentPage % monthViews.length].refresh();
	}

}
