/*
 * ListView that draws a floating section header over its top rows. setPinnedHeaderView supplies
 * the header view and requests a layout; onMeasure then measures it, and onLayout places it at the
 * top and calls updatePinnedHeader, which the adapter's scroll listener also calls. That method
 * asks the adapter, which must implement PinnedHeaderAdapter, for the state at the first visible
 * position. GONE hides the header, VISIBLE pins it at the top, and PUSHED_UP slides it up as the
 * next section's first row arrives. dispatchDraw draws the header after the rows so it stays on
 * top.
 */
package com.cydarix.pocketdoc.wallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 列表分组悬浮
 *
 */
public class PinnedHeaderListView extends ListView {
	private PinnedHeaderAdapter adapter;
	private View pinnedHeader;
	/**
	 * Set by updatePinnedHeader and read by dispatchDraw to decide whether the header is drawn.
	 */
	private boolean headerVisible;
	private int headerWidth;
	private int headerHeight;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 根据列表显示位置,更新header显示的内容.
	 * 
	 * @param firstVisibleItem
	 */
	public void updatePinnedHeader(int firstVisibleItem) {
		// Without a header view there is nothing to update; once a header is set, the adapter must
		// be set before this is reached.
		if (pinnedHeader == null) {
			return;
		}
		int state = adapter.getPinnedState(firstVisibleItem);
		switch (state) {
		case PinnedHeaderAdapter.PINNED_HEADER_GONE: {
			headerVisible = false;
			break;
		}

		case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE: {
			adapter.configurePinnedHeader(pinnedHeader, firstVisibleItem, 255);
			if (pinnedHeader.getTop() != 0) {
				pinnedHeader.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		}

		case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP: {
			// The first visible row's bottom edge decides how far the header is pushed.
			View headView = getChildAt(0);
			int bottom = headView.getBottom();
			int headHeight = pinnedHeader.getHeight();
			int top;
			// 计算出半透明值
			int alpha;
			// Once that row's bottom is above the header's height, the header moves up by the
			// difference and fades in step: height 40 and bottom 25 give top -15 and alpha 255 *
			// 25 / 40 = 159.
			if (bottom < headHeight) {
				top = bottom - headHeight;
				alpha = 255 * (headHeight + top) / headHeight;
			} else {
				top = 0;
				alpha = 255;
			}
			adapter.configurePinnedHeader(pinnedHeader, firstVisibleItem, alpha);
			if (pinnedHeader.getTop() != top) {
				pinnedHeader.layout(0, top, headerWidth, headerHeight + top);
			}
			headerVisible = true;
			break;
		}
		}

	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			drawChild(canvas, pinnedHeader, getDrawingTime());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.AbsListView#onLayout(boolean, int, int, int, int)
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedHeader != null) {
			pinnedHeader.layout(0, 0, headerWidth, headerHeight);
			updatePinnedHeader(getFirstVisiblePosition());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.ListView#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeader != null) {
			measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
			headerWidth = pinnedHeader.getMeasuredWidth();
			headerHeight = pinnedHeader.getMeasuredHeight();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AdapterView#setAdapter(android.widget.Adapter)
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// An adapter that does not implement PinnedHeaderAdapter fails this cast with a
		// ClassCastException.
		this.adapter = (PinnedHeaderAdapter) adapter;
	}

	/**
	 * 设置悬浮的内容.
	 * 
	 * @param view
	 */
	public void setPinnedHeaderView(View view) {
		pinnedHeader = view;
		if (pinnedHeader != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	/**
	 * 定义悬浮的显示样式和自己的Adapter接口.
	 */
	public static interface PinnedHeaderAdapter {

		public static final int PINNED_HEADER_GONE = 0;
		public static final int PINNED_HEADER_VISIBLE = 1;
		public static final int PINNED_HEADER_PUSHED_UP = 2;

		/**
		 * 根据列表显示的位置获取Header的状态.
		 * 
		 * @param position
		 * @return
		 */
		int getPinnedState(int position);

		/**
		 * 用列表显示的位置来设置Header显示的内容.
		 * 
		 * @param header
		 * @param position
		 * @param alpha
		 */
		void configurePinnedHeader(View header, int position, int alpha);
	}
}
