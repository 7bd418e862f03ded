/*
 * Keeps one Matrix that places the picture. fitImage resets it to fit-centre whenever the bitmap
 * or the view size changes. The ScaleGestureDetector scales it about the pinch focus, and the
 * GestureDetector moves it while zoomed. scale tracks zoom relative to the fitted matrix so the 1x
 * to 4x clamp can be applied. onTouchEvent feeds every event to both detectors.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Picture fitted to the view that can be pinched to zoom (up to 4x) and dragged while zoomed. A
 * single tap calls the exit listener, a long press the view's long-click listener.
 */
public class TouchImageView extends ImageView {

	public interface OnExitListener {
		void onExit();
	}

	private final Matrix matrix = new Matrix();
	/** Zoom over the fitted size. */
	private float scale = 1f;
	private OnExitListener singleClick;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public TouchImageView(Context context) {
		super(context);
		// Matrix scale type is needed for setImageMatrix to take effect.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		gestureDetector = new GestureDetector(context, new GestureListener());
	}

	public void setmSingleClick(OnExitListener listener) {
		singleClick = listener;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// getWidth is 0 before layout, so fitting is redone once the real size is known.
		fitImage();
	}

	private void fitImage() {
		Drawable d = getDrawable();
		// Skips until there is a drawable, a laid-out view and a drawable with an intrinsic width.
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
			return;
		}
		// A 1080x1920 view and a 2000x1000 picture give fit = min(0.54, 1.92) = 0.54; the scaled
		// picture is 1080x540 and is moved down by (1920 - 540) / 2 = 690.
		float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
		matrix.setScale(fit, fit);
		matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2, (getHeight() - d.getIntrinsicHeight() * fit) / 2);
		// The fitted matrix counts as zoom 1.
		scale = 1f;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// While zoomed the drag moves the picture; otherwise the pager may take it.
		getParent().requestDisallowInterceptTouchEvent(scale > 1f);
		// Always consumed, so the detectors see the whole gesture.
		return true;
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Clamps to 1..4; scale 3 with factor 1.5 gives 4.5, clamped to 4, so the matrix is
			// scaled by 4 / 3.
			float newScale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
			if (newScale == 1f) {
				// Reaching 1 refits instead of scaling, which also drops any drag offset and
				// re-centres the picture.
				fitImage();
			} else {
				matrix.postScale(newScale / scale, newScale / scale, detector.getFocusX(), detector.getFocusY());
				scale = newScale;
				setImageMatrix(matrix);
			}
			return true;
		}
	}

	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			// GestureDetector reports scrolls and taps only after onDown returns true.
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// Confirmed means the tap was not followed by a second tap.
			if (singleClick != null) {
				singleClick.onExit();
			}
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (scale > 1f) {
				// distanceX and distanceY are previous minus current, so they are negated to
				// follow the finger.
				matrix.postTranslate(-distanceX, -distanceY);
				setImageMatrix(matrix);
			}
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			// Runs the view's OnLongClickListener, if one is set.
			performLongClick();
		}
	}
}
