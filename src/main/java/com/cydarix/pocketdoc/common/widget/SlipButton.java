/*
 * Custom-drawn switch. onMeasure asks for 52x30 dp. onDraw paints a pill-shaped track, green when
 * checked and grey when not, with a white knob at the right or left end. performClick toggles the
 * state only while enabled; disabled drawing uses half alpha.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off slide switch. A tap flips it and tells the listener; setCheck only sets the state.
 */
public class SlipButton extends View {

	public interface OnCheckChangedListener {
		void onCheckChanged(boolean state);
	}

	private boolean checked;
	private OnCheckChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Clickable, so taps reach performClick.
		setClickable(true);
	}

	public void setCheck(boolean checked) {
		// No listener call, so code can set the starting state without triggering one.
		this.checked = checked;
		invalidate();
	}

	public void setOnCheckChangedListener(OnCheckChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// resolveSize keeps the preferred size unless the spec limits it; at density 2 that is
		// 104x60 px.
		setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is half the height, so the track's ends are semicircles.
		float h = getHeight(), w = getWidth(), r = h / 2;
		track.set(0, 0, w, h);
		paint.setColor(checked ? 0xff4cd964 : 0xffdddddd);
		// setAlpha after setColor overrides the colour's alpha: 255 when enabled, 128 when
		// disabled.
		paint.setAlpha(isEnabled() ? 255 : 128);
		canvas.drawRoundRect(track, r, r, paint);
		paint.setColor(0xffffffff);
		// The knob's radius is r - 2, leaving a 2 px rim of track; its centre sits at r when off
		// and w - r when on.
		canvas.drawCircle(checked ? w - r : r, r, r - 2, paint);
	}

	@Override
	public boolean performClick() {
		if (isEnabled()) {
			// The state flips before the listener runs, so the listener receives the new value;
			// super.performClick runs even when disabled.
			setCheck(!checked);
			if (listener != null) {
				listener.onCheckChanged(checked);
			}
		}
		return super.performClick();
	}
}
