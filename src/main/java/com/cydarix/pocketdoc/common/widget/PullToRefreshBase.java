/*
 * Drives pull-to-refresh by touch interception. onInterceptTouchEvent records ACTION_DOWN and
 * claims the gesture once a drag beyond touch slop starts at an edge that the subclass reports
 * ready and that mode allows. onTouchEvent then shows or hides the header or footer around the
 * threshold, and on release calls refresh. While refreshing is set, both handlers return
 * disableScrollingWhileRefreshing until onRefreshComplete. Subclasses supply the wrapped view,
 * created during init, and the two edge checks.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.resources.ResourceIds;

/**
 * Wraps a scrollable view between a header and a footer LoadingLayout. Dragging down at the top
 * (or up at the bottom) further than a threshold and letting go shows the loading row and calls
 * OnRefreshListener.onRefresh with the mode: 1 for pull-down, 2 for pull-up. onRefreshComplete
 * hides it again. The "mode" attribute says which pulls are allowed (1, 2, or 3 for both).
 */
public abstract class PullToRefreshBase extends LinearLayout {
	/**
	 * Bit flags tested with &, so mode 3 enables both pulls.
	 */
	public static final int MODE_PULL_DOWN_TO_REFRESH = 0x1;
	public static final int MODE_PULL_UP_TO_REFRESH = 0x2;

	public interface OnRefreshListener {
		void onRefresh(int mode);
	}

	View refreshableView;
	private LoadingLayout headerLayout, footerLayout;
	private OnRefreshListener onRefreshListener;
	private int mode = MODE_PULL_DOWN_TO_REFRESH;
	/** Mode of the pull being dragged, 0 while none. */
	private int pullMode;
	private boolean refreshing;
	/**
	 * When true, every touch during a refresh is taken by this layout, so the wrapped view cannot
	 * scroll.
	 */
	private boolean disableScrollingWhileRefreshing = true;
	private float downY;
	/**
	 * touchSlop comes from the system; pullThreshold is 60 dp, for example 120 px at density 2.
	 */
	private int touchSlop, pullThreshold;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, int mode) {
		super(context);
		this.mode = mode;
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.PullToRefresh);
			// Read only when attrs are given; the mode constructor passes null, so its value
			// stays.
			mode = a.getInteger(ResourceIds.Styleable.PullToRefresh_mode, mode);
			a.recycle();
		}
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullThreshold = (int) (60 * getResources().getDisplayMetrics().density);

		headerLayout = new LoadingLayout(context);
		footerLayout = new LoadingLayout(context);
		headerLayout.setVisibility(GONE);
		footerLayout.setVisibility(GONE);
		// Called from the superclass constructor chain, before subclass field initialisers run, so
		// implementations must not rely on their own fields.
		refreshableView = createRefreshableView(context, attrs);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Height 0 with weight 1 gives the wrapped view all the space the header and footer leave.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullDown();

	protected abstract boolean isReadyForPullUp();

	public View getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void setDisableScrollingWhileRefreshing(boolean disable) {
		disableScrollingWhileRefreshing = disable;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Shows the header as refreshing and calls the listener with pull-down mode, as a pull would.
	 */
	public void setRefreshing() {
		// Always uses the header and pull-down mode, even when mode does not allow pull-down.
		refresh(MODE_PULL_DOWN_TO_REFRESH);
	}

	public void startRefresh() {
		setRefreshing();
	}

	public void onRefreshComplete() {
		// Hides both rows and clears the flag without calling the listener.
		refreshing = false;
		headerLayout.setVisibility(GONE);
		footerLayout.setVisibility(GONE);
	}

	public void finishRefresh() {
		onRefreshComplete();
	}

	public void stopRefresh() {
		onRefreshComplete();
	}

	public void reset() {
		onRefreshComplete();
	}

	private void refresh(int refreshMode) {
		refreshing = true;
		// Any value other than pull-down uses the footer.
		LoadingLayout layout = refreshMode == MODE_PULL_DOWN_TO_REFRESH ? headerLayout : footerLayout;
		layout.setVisibility(VISIBLE);
		layout.showProgress();
		if (onRefreshListener != null) {
			// The row is shown before the listener runs, and refreshing stays true until
			// onRefreshComplete.
			onRefreshListener.onRefresh(refreshMode);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing) {
			// true swallows gestures during a refresh; false leaves them to the child.
			return disableScrollingWhileRefreshing;
		}
		// Without a listener nothing would end the refresh, so no pull starts.
		if (onRefreshListener == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			// A new gesture starts with no pull claimed.
			pullMode = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - downY;
			// With touchSlop 16, a drag of dy 20 at the top with mode 1 starts a pull-down; dy -20
			// with mode 1 alone starts nothing.
			if (dy > touchSlop && (mode & MODE_PULL_DOWN_TO_REFRESH) != 0 && isReadyForPullDown()) {
				pullMode = MODE_PULL_DOWN_TO_REFRESH;
			} else if (dy < -touchSlop && (mode & MODE_PULL_UP_TO_REFRESH) != 0 && isReadyForPullUp()) {
				pullMode = MODE_PULL_UP_TO_REFRESH;
			}
			// Returning true steals the rest of the gesture, so later events arrive at
			// onTouchEvent.
			return pullMode != 0;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing) {
			return disableScrollingWhileRefreshing;
		}
		// Touches that reach here without a claimed pull are not consumed.
		if (pullMode == 0) {
			return false;
		}
		LoadingLayout layout = pullMode == MODE_PULL_DOWN_TO_REFRESH ? headerLayout : footerLayout;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The loading row appears once the drag passes the threshold; letting go then refreshes.
			layout.setVisibility(Math.abs(event.getY() - downY) > pullThreshold ? VISIBLE : GONE);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Cancel is treated like release: a visible row at that moment starts the refresh.
			if (layout.getVisibility() == VISIBLE) {
				refresh(pullMode);
			}
			// Resets so the next gesture must claim a pull again.
			pullMode = 0;
			break;
		}
		return true;
	}
}
