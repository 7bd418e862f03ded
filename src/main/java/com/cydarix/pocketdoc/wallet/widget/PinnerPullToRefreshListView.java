/*
 * Pull-to-refresh wrapper whose refreshable view is a PinnerListView, a PinnedHeaderListView that
 * carries the platform's list id android.R.id.list. Every constructor passes false to
 * setDisableScrollingWhileRefreshing. The inner list sends setEmptyView calls up to this wrapper,
 * while onViewClick sets the empty view on the list itself through super.
 */
package com.cydarix.pocketdoc.wallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

import com.cydarix.pocketdoc.common.widget.PullToRefreshAdapterViewBase;
import com.cydarix.pocketdoc.common.widget.ViewClickCallback;

public class PinnerPullToRefreshListView extends PullToRefreshAdapterViewBase {
	public PinnerPullToRefreshListView(Context context) {
		super(context);
		this.setDisableScrollingWhileRefreshing(false);
	}

	public PinnerPullToRefreshListView(Context context, int mode) {
		super(context, mode);
		this.setDisableScrollingWhileRefreshing(false);
	}

	public PinnerPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setDisableScrollingWhileRefreshing(false);
	}

	@Override
	public int adjustPosition(int position) {
		return position;
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		return createListView(context, attrs);
	}

	/**
	 * Creates the pinned-header ListView wrapped by this view.
	 * 
	 * @param context
	 *            Context to create view with
	 * @param attrs
	 *            AttributeSet from wrapped class
	 */
	protected final ListView createListView(Context context, AttributeSet attrs) {
		ListView lv = new PinnerListView(context, attrs);
		lv.setId(android.R.id.list);
		return lv;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// getContextMenuInfo is protected on View; PinnerListView overrides it as public so this
		// wrapper can read the list's menu info.
		return ((PinnerListView) getRefreshableView()).getContextMenuInfo();
	}

	class PinnerListView extends PinnedHeaderListView implements
			ViewClickCallback {
		public PinnerListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void onViewClick(View v) {
			// super bypasses the override below, so this sets the empty view on the list itself
			// rather than on the wrapper.
			super.setEmptyView(v);
		}

		@Override
		public ContextMenu.ContextMenuInfo getContextMenuInfo() {
			return super.getContextMenuInfo();
		}

		@Override
		public void setEmptyView(View emptyView) {
			PinnerPullToRefreshListView.this.setEmptyView(emptyView);
		}
	}
}
