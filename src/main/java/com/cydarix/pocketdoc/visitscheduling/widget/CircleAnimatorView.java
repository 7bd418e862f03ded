/*
 * Custom view that draws a ring gauge: a full base circle in the start colour, a white inner disc
 * holding two fixed labels and the visit count, and an arc in the end colour whose sweep is
 * animated, followed by a short gradient segment. animateTo records the count and runs an int
 * animator from 0 to the target angle. CircleUpdateListener writes each value into startAngle and
 * sweepAngle and invalidates, so onDraw repaints a longer arc each frame. Sizes are dp values
 * scaled by the density that onDraw reads on every pass.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.DisplayUtils;

public class CircleAnimatorView extends View {

	private int visitCount;
	private float density;
	/**
	 * Ring stroke width and the gap between ring and white disc, both in dp and multiplied by
	 * density when drawing.
	 */
	private int ringWidth = 19;
	private int innerGap = 14;
	private int center;

	private Paint startArcPaint;
	private Paint centerPaint;
	private Paint textPaint;
	private Paint endArcPaint;

	private Context context;

	public CircleAnimatorView(Context context) {
		super(context);

		this.context = context;
		initPaints();
	}

	public CircleAnimatorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		initPaints();
	}

	public CircleAnimatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		initPaints();
	}

	private void initPaints() {
		startArcPaint = new Paint();
		startArcPaint.setColor(context.getResources().getColor(
				R.color.start_color));
		startArcPaint.setStyle(Paint.Style.STROKE);
		startArcPaint.setAntiAlias(true);

		centerPaint = new Paint();
		centerPaint.setColor(Color.WHITE);
		centerPaint.setStyle(Paint.Style.FILL);
		centerPaint.setAntiAlias(true);

		textPaint = new Paint();

		endArcPaint = new Paint();
		endArcPaint.setColor(context.getResources().getColor(R.color.end_color));
		endArcPaint.setStyle(Paint.Style.STROKE);
		endArcPaint.setAntiAlias(true);
	}

	/**
	 * These are package-private so CircleUpdateListener can set them. Angles follow
	 * Canvas.drawArc, where 0 is three o'clock, 270 is twelve o'clock, and arcs run clockwise.
	 */
	int startAngle;
	int sweepAngle;
	private final int topAngle = 270;

	/**
	 * Draws a 60-degree gradient segment that starts one degree before the end of the swept arc.
	 * The matrix rotates the gradient to that same angle, because a SweepGradient otherwise starts
	 * at three o'clock.
	 */
	private void drawProgress(Canvas canvas) {
		int[] colors = new int[7];
		colors[0] = context.getResources().getColor(R.color.end_color);
		colors[1] = context.getResources().getColor(R.color.start_color);
		SweepGradient sweepGradient = new SweepGradient(center, center, colors,
				null);
		Paint proPaint = new Paint();
		proPaint.setStyle(Paint.Style.STROKE);
		proPaint.setStrokeWidth(density * ringWidth);
		proPaint.setAntiAlias(true);
		rotateMatrix.setRotate(startAngle + sweepAngle - 1, center, center);
		sweepGradient.setLocalMatrix(rotateMatrix);
		proPaint.setShader(sweepGradient);

		// Insetting by half the stroke and using getWidth() for both sides gives a circle of
		// radius center minus half the stroke, the same circle the base ring is stroked on.
		float inset = proPaint.getStrokeWidth() / 2;
		RectF oval2 = new RectF();
		oval2.set(inset, inset, getWidth() - inset, getWidth() - inset);
		canvas.drawArc(oval2, (startAngle + sweepAngle - 1), 60, false,
				proPaint);
	}

	private void drawRemaining(Canvas canvas) {
		float inset = endArcPaint.getStrokeWidth() / 2;
		RectF oval = new RectF();
		oval.set(inset, inset, getWidth() - inset, getWidth() - inset);
		canvas.drawArc(oval, startAngle, sweepAngle, false,
				endArcPaint);
	}

	Matrix rotateMatrix = new Matrix();

	/**
	 * For example, animateTo(180, 5) shows 5 in the centre and grows the arc over 1.5 s,
	 * decelerating, from twelve o'clock clockwise to six o'clock.
	 */
	public void animateTo(int targetAngle, int visitCount) {
		this.visitCount = visitCount;
		ValueAnimator animator = ValueAnimator.ofInt(0, targetAngle);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.setDuration(1500);
		animator.addUpdateListener(new CircleUpdateListener(this));
		animator.start();
		animator.addListener(new CircleAnimatorListener(this));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The cast drops any fractional density, so a 1.5 display scales by 1.
		density = (int) DisplayUtils.getDensity(context);
		center = getWidth() / 2;
		// Example for a 300 px wide view at density 2: center is 150 and the stroke is 38, so the
		// base radius is 150 - 19 = 131 and the stroke reaches the edge; the disc radius is 150 -
		// 38 - 28 = 84.
		int startRadius = (int) (center - ringWidth * density / 2);
		int centerRadius = (int) (center - ringWidth * density - innerGap
				* density);

		startArcPaint.setStrokeWidth(ringWidth * density);
		canvas.drawCircle(center, center, startRadius, startArcPaint);

		centerPaint.setStrokeWidth(2);
		canvas.drawCircle(center, center, centerRadius, centerPaint);

		// 绘制中间的“坐诊”字样
		textPaint.setColor(context.getResources().getColor(
				R.color.visit_textstart_color));
		textPaint.setTextSize(DisplayUtils.spToPx(context, 14));
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);

		canvas.drawText("坐诊", center, center - 32 * density, textPaint);

		// 绘制中间的数量
		textPaint.setColor(context.getResources().getColor(R.color.end_color));
		textPaint.setTextSize(DisplayUtils.spToPx(context, 32));
		canvas.drawText(String.valueOf(this.visitCount), center, center + 32,
				textPaint);

		// 绘制中间的“未完成”字样
		textPaint.setColor(context.getResources().getColor(
				R.color.visit_textend_color));
		textPaint.setTextSize(DisplayUtils.spToPx(context, 16));
		canvas.drawText("未完成", center, center + 32 * density + 32, textPaint);

		// This must be set before drawRemaining runs, because drawRemaining derives its inset from
		// this stroke width.
		endArcPaint.setStrokeWidth(ringWidth * density);
		drawProgress(canvas);
		drawRemaining(canvas);
		super.onDraw(canvas);
	}
}
