/*
 * Adds an optional red dot to a TextView. setCircle stores the flag and invalidates the view, and
 * onDraw paints the dot before calling the normal TextView drawing, so the text lands on top of
 * the dot.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cydarix.pocketdoc.utilities.DisplayUtils;

/**
 * @file CircleTextView.java
 * 可画圆的TextView
 *
 */
public class CircleTextView extends TextView{

    /**
     * When true, onDraw adds the dot; it starts false, so the view draws as a plain TextView.
     */
    private boolean circle = false;

    public CircleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(circle){
            int x = getWidth();
            int y = getHeight();
            int toX = x /2;
            int toY = y / 2;
            // The dot sits 20 dp right of the centre, scaled by density, while its radius of 10
            // stays in raw pixels. For example, width 200 at density 2 puts its centre at 100 + 40
            // = 140.
            float d = DisplayUtils.getDensity(getContext());

            Paint p = new Paint();
            p.setColor(Color.RED);
            // 红点画在文字中心右侧 20dp 处
            canvas.drawCircle(toX + d * 20, toY, 10, p);
            p.setAntiAlias(true);
        }
        super.onDraw(canvas);
    }

    public void setCircle(boolean circle){
        this.circle = circle;

        // Redraws right away so the new flag shows.
        invalidate();
    }
}
