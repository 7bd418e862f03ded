/*
 * Draws 27 labels in cells of equal height and maps a touch's y to a cell. The listener fires only
 * when the cell under the finger changes; touchedIndex remembers the last cell and is cleared when
 * the gesture ends.
 */
package com.cydarix.pocketdoc.map.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条: A-Z and #, one under the other. Touching or sliding over a letter reports it.
 */
public class SideBar extends View {

	public interface OnLetterChangedListener {
		void onLetterChanged(String letter);
	}

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnLetterChangedListener listener;
	/**
	 * -1 means no cell is touched; every real index differs from it, so the first touch of a
	 * gesture always fires.
	 */
	private int touchedIndex = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xff666666);
		paint.setTextAlign(Paint.Align.CENTER);
		// 12 sp converted to pixels with scaledDensity, so the labels follow the user's font-size
		// setting.
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cell = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			// The baseline sits half a text size below the cell's middle. For example, a 540 px
			// bar gives 20 px cells, and with 24 px text the first baseline is at (20 + 24) / 2 =
			// 22.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// y / height * 27 is truncated toward zero: y = 100 on a 540 px bar gives 5, "F". A finger
		// dragged far enough past either end gives an index out of range, and the check below
		// ignores it.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			touchedIndex = -1;
		} else if (index != touchedIndex && index >= 0 && index < LETTERS.length) {
			touchedIndex = index;
			if (listener != null) {
				listener.onLetterChanged(LETTERS[index]);
			}
		}
		// Returning true claims the whole gesture, so move, up and cancel events keep arriving
		// here.
		return true;
	}
}
