/*
 * RelativeLayout measured with its width spec in both directions, so its height always follows its
 * width.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * RelativeLayout as tall as it is wide.
 */
public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed as the height spec too; an exact width of 120 gives 120x120.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
