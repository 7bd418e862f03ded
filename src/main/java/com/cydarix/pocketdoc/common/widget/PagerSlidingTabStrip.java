/*
 * Horizontally scrolling strip that mirrors a ViewPager. setViewPager fills an inner LinearLayout
 * with one ImageButton per adapter page and registers a page listener. The listener's scroll
 * callbacks store the current position and fraction, scroll the strip, and trigger onDraw. onDraw
 * paints the indicator under the tab being left, stretched toward the next one, plus a full-width
 * underline and dividers between tabs. Colours and sizes come from styled attributes read once in
 * the constructor, with dp defaults scaled by density.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.resources.ResourceIds.Styleable;

/**
 * Row of icon tabs for a ViewPager whose adapter implements {@link IconTabProvider}, one per page, with an
 * underline and an indicator that follows the pager. A tap on a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * Pager adapter whose tabs show icons: getPageIconResId(position) is the icon's drawable id.
	 */
	public interface IconTabProvider {
		int getPageIconResId(int position);
	}

	/**
	 * Set by setViewPager; package-private, and each tab's TabClickListener receives this strip.
	 */
	ViewPager pager;
	private final LinearLayout tabsContainer;
	private int currentPosition;
	/**
	 * Fraction from 0 to 1 of the way from currentPosition to the next page, as last reported by
	 * onPageScrolled.
	 */
	private float currentPositionOffset;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int indicatorHeight, underlineHeight, dividerPadding, tabPadding, scrollOffset;
	private int tabBackgroundRes;
	private boolean shouldExpand;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill viewport lets the tab container stretch to the strip's width, which the weighted
		// layout used with shouldExpand needs to spread the tabs.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default; without this the indicator, underline and dividers
		// would never be painted.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PagerSlidingTabStrip);
		indicatorColor = a.getColor(Styleable.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
		underlineColor = a.getColor(Styleable.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor);
		dividerColor = a.getColor(Styleable.PagerSlidingTabStrip_pstsDividerColor, dividerColor);
		// Defaults are dp scaled by density; at density 2 they give indicator 6 px, underline 4,
		// divider padding 24, tab padding 48 and scroll offset 104.
		indicatorHeight = a.getDimensionPixelSize(Styleable.PagerSlidingTabStrip_pstsIndicatorHeight, (int) (3 * density));
		underlineHeight = a.getDimensionPixelSize(Styleable.PagerSlidingTabStrip_pstsUnderlineHeight, (int) (2 * density));
		dividerPadding = a.getDimensionPixelSize(Styleable.PagerSlidingTabStrip_pstsDividerPadding, (int) (12 * density));
		tabPadding = a.getDimensionPixelSize(Styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, (int) (24 * density));
		scrollOffset = a.getDimensionPixelSize(Styleable.PagerSlidingTabStrip_pstsScrollOffset, (int) (52 * density));
		tabBackgroundRes = a.getResourceId(Styleable.PagerSlidingTabStrip_pstsTabBackground, 0);
		shouldExpand = a.getBoolean(Styleable.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand);
		// TypedArray is returned to the system once all values are read.
		a.recycle();
	}

	/**
	 * Builds one tab per page of the pager's adapter, which must already be set.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new PageListener());
		// Clears earlier tabs so that calling this again rebuilds the row from the new adapter.
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			ImageButton tab = new ImageButton(getContext());
			// The adapter must implement IconTabProvider, or this cast throws ClassCastException.
			tab.setImageResource(((IconTabProvider) adapter).getPageIconResId(i));
			tab.setBackgroundResource(tabBackgroundRes);
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setOnClickListener(new TabClickListener(this, i));
			// With shouldExpand each tab has width 0 and weight 1, so tabs share the width
			// equally; otherwise each is as wide as its icon plus padding, and the strip scrolls
			// when they overflow.
			tabsContainer.addView(tab, shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// Starts the indicator at the pager's current page with no offset.
		currentPosition = pager.getCurrentItem();
		currentPositionOffset = 0f;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		// No tabs means nothing to draw and no child for getChildAt below.
		if (count == 0) {
			return;
		}
		int height = getHeight();

		// The indicator slides from the current tab towards the next as the pager scrolls.
		View current = tabsContainer.getChildAt(currentPosition);
		float left = current.getLeft();
		float right = current.getRight();
		// Interpolates toward the next tab; with offset 0.25, a current tab at 0..100 and a next
		// tab at 100..180 give left 25 and right 120. The last tab has no next, so it stays put.
		if (currentPositionOffset > 0f && currentPosition < count - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			left = left + currentPositionOffset * (next.getLeft() - left);
			right = right + currentPositionOffset * (next.getRight() - right);
		}
		paint.setColor(indicatorColor);
		canvas.drawRect(left, height - indicatorHeight, right, height, paint);

		paint.setColor(underlineColor);
		// The underline spans the container's full width, which can exceed the visible strip when
		// tabs overflow.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

		paint.setColor(dividerColor);
		// count - 1 dividers, one at the right edge of every tab but the last, each inset
		// dividerPadding from top and bottom.
		for (int i = 0; i < count - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, paint);
		}
	}

	private class PageListener extends ViewPager.SimpleOnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// ViewPager reports the page left of the scroll position and the fraction toward the
			// next, the same pair onDraw interpolates with.
			currentPosition = position;
			currentPositionOffset = positionOffset;
			// getChildAt gives null for a position with no tab, so scrolling is skipped then.
			View tab = tabsContainer.getChildAt(position);
			if (tab != null) {
				// Puts the point offset of the way across the tab scrollOffset pixels from the
				// strip's left edge; tab left 300, width 100, offset 0.5 and scrollOffset 104 give
				// scrollTo(246, 0).
				scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - scrollOffset, 0);
			}
			invalidate();
		}
	}
}
