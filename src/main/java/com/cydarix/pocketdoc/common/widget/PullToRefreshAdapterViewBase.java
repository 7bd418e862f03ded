/*
 * Fills in PullToRefreshBase's edge checks for an AbsListView made by a subclass. Pull-down is
 * allowed only while the first row is at the top and fully shown. Pull-up is allowed only while
 * the last adapter row is on screen and its bottom is inside the bottom padding. Scroll listener
 * and empty view settings are passed on to the wrapped list.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * PullToRefreshBase around a list or grid (an AbsListView).
 */
public abstract class PullToRefreshAdapterViewBase extends PullToRefreshBase {

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
	}

	public PullToRefreshAdapterViewBase(Context context, int mode) {
		super(context, mode);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Maps a row position of the wrapped view to an adapter position. The loading rows are not
	 * list rows, so it is unchanged here.
	 */
	public int adjustPosition(int position) {
		return position;
	}

	/**
	 * refreshableView is cast to AbsListView here and below, so a subclass must create one.
	 */
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		((AbsListView) refreshableView).setOnScrollListener(listener);
	}

	public void setEmptyView(View emptyView) {
		// A wrapped view whose setEmptyView forwards here takes the view through ViewClickCallback,
		// which reaches the list's own setEmptyView.
		if (refreshableView instanceof ViewClickCallback) {
			((ViewClickCallback) refreshableView).onViewClick(emptyView);
		} else {
			((AbsListView) refreshableView).setEmptyView(emptyView);
		}
	}

	@Override
	protected boolean isReadyForPullDown() {
		AbsListView list = (AbsListView) refreshableView;
		// With no child rows first is null, which counts as ready, so an empty list can still be
		// pulled down.
		View first = list.getChildAt(0);
		// With top padding 10, a first row whose top is 10 is ready; a row partly scrolled away,
		// top 4, is not.
		return list.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= list.getPaddingTop());
	}

	@Override
	protected boolean isReadyForPullUp() {
		AbsListView list = (AbsListView) refreshableView;
		// For an empty list the index is -1, getChildAt gives null, and pull-up is never ready.
		View last = list.getChildAt(list.getChildCount() - 1);
		// getCount covers every adapter row, so the final row itself must be visible and end above
		// the bottom padding.
		return last != null && list.getLastVisiblePosition() == list.getCount() - 1
				&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
	}
}
