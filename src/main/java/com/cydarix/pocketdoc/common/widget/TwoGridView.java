/*
 * GridView measured with an effectively unlimited AT_MOST height, so it takes the height of all
 * its rows.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that takes the full height of its rows and does not scroll, for use inside scroll
 * views and list rows.
 */
public class TwoGridView extends GridView {

	public TwoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge size makes GridView measure every row; the value is shifted right by
		// 2 because a MeasureSpec keeps its mode in the top two bits.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
