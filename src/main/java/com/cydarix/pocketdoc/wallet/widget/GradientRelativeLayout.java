/*
 * Layout that paints a two-colour linear gradient behind its content, running from its top-left
 * corner to its bottom-right corner inside a rectangle with 8 px rounded corners. The shader is
 * rebuilt whenever the size changes. setColors stores the new colours, rebuilds the shader at once
 * when a size is already known, and invalidates so onDraw repaints with it.
 */
package com.cydarix.pocketdoc.wallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 带有渐变颜色的RelativeLayout
 * 
 *
 */
public class GradientRelativeLayout extends RelativeLayout {
	private LinearGradient gradient;
	private int width, height;
	private int startColor, endColor;

	public GradientRelativeLayout(Context context) {
		super(context);
		// A ViewGroup skips onDraw unless this flag is cleared, so every constructor clears it to
		// let the gradient be painted.
		setWillNotDraw(false);
	}

	public GradientRelativeLayout(Context context, int startColor, int endColor) {
		super(context);
		this.startColor = startColor;
		this.endColor = endColor;
		setWillNotDraw(false);
	}

	public GradientRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public GradientRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
	}

	public void setColors(int start, int end) {
		this.startColor = start;
		this.endColor = end;
		if (width > 0 && height > 0) {
			// Reuses onSizeChanged with the current size only to rebuild the shader with the new
			// colours; before the first layout the width and height are 0, and the shader is built
			// later.
			onSizeChanged(width, height, width, height);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setShader(gradient);
		RectF rect = new RectF(0, 0, width, height);
		canvas.drawRoundRect(rect, 8.0f, 8.0f, paint);
		// The gradient is painted first so the layout's own drawing goes over it.
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		this.width = w;
		this.height = h;
		// The shader is built here (and again by setColors once sized), from the colors set at
		// that moment. A start color of 0 means none was given, and opaque white fills both
		// ends.
		if (this.startColor == 0) {
			this.gradient = new LinearGradient(0.0f, 0.0f, width, height,
					new int[] { Color.WHITE, Color.WHITE }, null, Shader.TileMode.REPEAT);
		} else {
			this.gradient = new LinearGradient(0.0f, 0.0f, width, height,
					new int[] { this.startColor, this.endColor }, null,
					Shader.TileMode.REPEAT);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
