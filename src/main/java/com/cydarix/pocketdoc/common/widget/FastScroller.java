/*
 * Draws a section index bar over a ListView and turns touches on it into list jumps. The adapter
 * must be a SectionIndexer for labels and jumps to work. onSizeChanged must run before drawing or
 * touch, because it sets bounds. Visibility follows a four-state cycle kept in state and alpha,
 * advanced by FastScrollHandler through message 0. Touch, fling and hide calls move the state, and
 * draw paints it using the current alpha.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class FastScroller {
	private float density                           = 0;
	private float scaledDensity                     = 0;

	private int   width                             = 0;
	private int   height                            = 0;

	/**
	 * Current visibility state, one of the STATE_ constants. It is read by FastScrollHandler.
	 */
	int           state                             = 0;
	/**
	 * Opacity from 0 to 1. It scales the background and label alpha in draw and is stepped by
	 * FastScrollHandler.
	 */
	float         alpha;

	/**
	 * Index of the section under the finger while dragging, or -1 when there is none. While it is
	 * 0 or more, draw shows the large centred letter.
	 */
	private int   selectedIndex                     = -1;
	/**
	 * Stays null until onSizeChanged runs.
	 */
	private RectF bounds;
	private float barWidth;
	private float padding;
	private float textPadding;
	private boolean dragging                        = false;

	ListView      listView                          = null;
	private SectionIndexer  sectionIndexer                  = null;
	private String[]        sections                        = null;

	private Handler         handler                         = new FastScrollHandler(this);

	public FastScroller(final Context contex, final ListView listView) {
		super();

		this.density = contex.getResources().getDisplayMetrics().density;
		this.scaledDensity = contex.getResources().getDisplayMetrics().scaledDensity;

		this.listView = listView;

		this.setAdapter(this.listView.getAdapter());

		// These are dp-to-pixel conversions. At a density of 2, the bar is 40 px wide, the padding
		// is 20 px and the text padding is 10 px.
		this.barWidth = 20 * this.density;
		this.padding = 10 * this.density;
		this.textPadding = 5 * this.density;
	}

	/**
	 * Splits the bar's height, minus the padding at each end, into equal slices. For example, with
	 * top 20, height 400, padding 20 and 26 sections, each slice is 360/26 ≈ 13.85. A y of 100
	 * then gives (100-40)/13.85 ≈ 4.3, which becomes index 4. Values above or below the inner area
	 * clamp to the first or last index.
	 */
	private int getSectionIndexAt(float y) {
		if (this.sections == null || this.sections.length == 0) return 0;

		if (y < this.bounds.top + this.padding) {
			return 0;
		}
		if (y >= this.bounds.top + this.bounds.height() - this.padding) {
			return this.sections.length - 1;
		}

		return (int)((y - this.bounds.top - this.padding) / ((this.bounds.height() - 2 * this.padding) / this.sections.length));
	}

	void setState(final int state) {
		/*
		 * 	STATE_HIDDEN:
		 * 		state = 0
		 * 		alpha = 0
		 * 
		 * 	STATE_FADING_IN:
		 * 		state = 1
		 * 		alpha = 0 -> 1
		 * 		fade message delay = 0;
		 * 
		 * 	STATE_DISPLAYED:
		 * 		state = 2
		 * 		alpha = 1
		 * 		remove fade message
		 * 
		 * 	STATE_FADING_OUT:
		 * 		state = 3
		 * 		alpha = 1 -> 0
		 * 		fade message delay = 3000;
		 * */

		if (state < STATE_HIDDEN || state > STATE_FADING_OUT) return;

		// Out-of-range values return early, so state keeps its old value.
		this.state = state;

		switch (this.state) {
			case STATE_FADING_IN:
				this.alpha = 0;
				this.sendFadeMessage(0);
				break;
			case STATE_DISPLAYED:
				// Cancels any queued fade tick, so the bar stays fully shown while dragging.
				// Message 0 is the only message the handler is sent.
				this.handler.removeMessages(0);
				break;
			case STATE_FADING_OUT:
				this.alpha = 1;
				// The bar holds at full opacity for 3 s before the first fade-out tick.
				this.sendFadeMessage(3000);
				break;
			case STATE_HIDDEN:
				this.handler.removeMessages(0);
				break;

			default:
				break;
		}
	}

	/**
	 * Removes any queued tick first, so at most one fade tick is pending at a time.
	 */
	void sendFadeMessage(final long delay) {
		this.handler.removeMessages(0);
		this.handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
	}

	/**
	 * Only the bar's left edge is tested horizontally. Any x from there to the right side of the
	 * view counts as inside.
	 */
	private boolean hitTest(final float x, final float y) {
		if (x >= this.bounds.left &&
				y >= this.bounds.top &&
				y <= this.bounds.top + this.bounds.height()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * When displayed or fading in, nothing changes. When fading out, alpha is reset to 1 and the 3
	 * s hold restarts.
	 */
	public void show() {
		// 如果是没有显示，那么只把状态改为显示就可以了.
		if (this.state == STATE_HIDDEN) {
			this.setState(STATE_FADING_IN);
		}
		// 如果正在消失，那么重新开始淡出.
		else if (this.state == STATE_FADING_OUT) {
			this.setState(STATE_FADING_OUT);
		}
	}

	public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		this.width = w;
		this.height = h;

		// Right-aligns the bar inside the padding. For example, with a width of 480, padding 20
		// and bar width 40, the left edge is 420, the right edge is 460, the top is 20 and the
		// bottom is h-20.
		this.bounds = new RectF(this.width - this.padding - this.barWidth, this.padding, this.width - this.padding, this.height - this.padding);
	}

	public void draw(final Canvas canvas) {
		if (this.state == STATE_HIDDEN) return;

		// 绘制背景
		Paint paint = new Paint();
		paint.setColor(0xff000000);
		// The background reaches at most 64/255 opacity, when alpha is 1.
		paint.setAlpha((int)(this.alpha * 64));
		paint.setAntiAlias(true);

		canvas.drawRoundRect(this.bounds, 5 * this.density, 5 * this.density, paint);

		if (this.sections == null || this.sections.length <= 0) return;

		// draw eject rect && string.
		if (this.selectedIndex >= 0) {
			paint = new Paint();
			paint.setColor(0xff000000);
			paint.setAlpha(96);
			paint.setAntiAlias(true);
			paint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));

			Paint textPaint = new Paint();
			textPaint.setColor(0xffffffff);
			textPaint.setAntiAlias(true);
			textPaint.setTextSize(50 * this.scaledDensity);

			float width = textPaint.measureText(this.sections[this.selectedIndex]);
			float height = textPaint.descent() - textPaint.ascent() + this.textPadding * 2;
			RectF rect = new RectF((this.width - height)/2, (this.height - height)/2, (this.width - height)/2 + height, (this.height - height)/2 + height);
			canvas.drawRoundRect(rect, 5 * this.density, 5 * this.density, paint);
			canvas.drawText(this.sections[this.selectedIndex], rect.left + (height - width)/2 - 1, rect.top + this.textPadding - textPaint.ascent() + 1, textPaint);
		}

		// draw scroller string.
		paint = new Paint();
		paint.setColor(0xffffffff);
		paint.setAlpha((int)(this.alpha * 255));
		paint.setAntiAlias(true);
		paint.setTextSize(12 * this.scaledDensity);

		// Uses the same slicing as getSectionIndexAt, so each label sits over the area that
		// selects it.
		float itemHeight = (this.bounds.height() - this.padding * 2) / this.sections.length;
		float baseTop = (itemHeight - (paint.descent() - paint.ascent())) / 2;

		for (int i = 0; i < this.sections.length; i++) {

			float width = paint.measureText(this.sections[i]);
			canvas.drawText(this.sections[i], this.bounds.left + (this.barWidth - width)/2, this.bounds.top + this.padding + i * itemHeight + baseTop - paint.ascent(), paint);
		}
	}

	/**
	 * An adapter that is not a SectionIndexer leaves the earlier indexer and sections unchanged.
	 * The array returned by getSections must itself be a String[] for the cast to succeed.
	 */
	public void setAdapter(final Adapter adapter) {
		if (adapter instanceof SectionIndexer) {
			this.sectionIndexer = (SectionIndexer)adapter;
			this.sections = (String[])this.sectionIndexer.getSections();
		}
	}

	public boolean onTouchEvent(final MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A press counts only while the bar is visible and inside hitTest. It pins the bar
				// as displayed and jumps the list at once.
				if (this.state != STATE_HIDDEN && this.hitTest(ev.getX(), ev.getY())) {
					this.setState(STATE_DISPLAYED);
					this.dragging = true;
					this.selectedIndex = this.getSectionIndexAt(ev.getY());
					this.listView.setSelection(this.sectionIndexer.getPositionForSection(this.selectedIndex));
					return true;
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if (this.dragging) {
					if (this.hitTest(ev.getX(), ev.getY())) {
						this.selectedIndex = this.getSectionIndexAt(ev.getY());
						this.listView.setSelection(this.sectionIndexer.getPositionForSection(this.selectedIndex));
					}
					// While dragging, moves are consumed even outside the bar, but only moves
					// inside it change the section.
					return true;
				}
				break;

			case MotionEvent.ACTION_UP:
				if (this.dragging) {
					this.dragging = false;
					this.selectedIndex = -1;
				}
				// Releasing starts the 3 s hold and then the fade, whether or not a drag took
				// place.
				if (this.state == STATE_DISPLAYED) this.setState(STATE_FADING_OUT);
				break;
		}
		return false;
	}

	public void hide() {
		if (this.state == STATE_DISPLAYED) this.setState(STATE_FADING_OUT);
	}

	/**
	 * The numeric order 0 to 3 is relied on by the range check in setState.
	 */
	static final int STATE_HIDDEN                   = 0;
	static final int STATE_FADING_IN                = 1;
	static final int STATE_DISPLAYED                = 2;
	static final int STATE_FADING_OUT               = 3;
}
