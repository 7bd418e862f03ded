/*
 * Draws the scanner overlay over the camera preview: a darkened mask outside the framing rectangle
 * from CameraManager, then either a semi-transparent result bitmap inside it, or corner marks, a
 * moving laser line and candidate result points. Each draw without a result schedules a redraw of
 * just the framing rectangle 10 ms later, and each of those draws moves the laser 10 px, which
 * animates it. Candidate points are drawn large on the draw where they first appear and small on
 * the next, then dropped. Nothing is drawn until a camera manager with a known framing rectangle
 * is set.
 */
package com.cydarix.pocketdoc.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ViewfinderView extends View
{
    /**
     * Static, so all instances share the pixel value that the latest constructor computed from its
     * display density.
     */
    private static int laserLineHeight;// 扫描线高度
    private static int laserPadding;// 扫描线padding
    private int        laserY;// 扫描线的Y坐标
    private int        laserBottom;

    private Paint           paint;
    private Bitmap          resultBitmap;
    private final int       maskColor;
    private final int       resultColor;
    private final int       pointColor;
    private List<ResultPoint> possibleResultPoints;
    private List<ResultPoint> lastPossibleResultPoints;

    private CameraManager cameraManager;

    private int cornerOffset;

    private void drawLaserScanner(Canvas canvas, Rect frame){

        // The laser's range is captured from the frame on the first draw only; laserBottom is not
        // updated afterwards.
        if(firstDraw){
            firstDraw = false;
            laserY = frame.top;
            laserBottom = frame.bottom;
        }

        // Moves down 10 px per draw and wraps to the top; with top 600 and bottom 1275, laserY
        // cycles through 68 positions, 600 to 1270.
        laserY += 10;
        if(laserY >= laserBottom){
            laserY = frame.top;
        }

        // The line spans the frame width minus laserPadding on each side and is laserLineHeight
        // tall; the laser bitmap is stretched to fill it.
        Rect lineRect = new Rect();
        lineRect.left = frame.left + laserPadding;
        lineRect.right = frame.right - laserPadding;
        lineRect.top = laserY;
        lineRect.bottom = laserY + laserLineHeight;

        BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.zxing_scan_laser);

        canvas.drawBitmap(bitmapDrawable.getBitmap(), null, lineRect, paint);
    }

    private void drawViewfinderMask(Canvas canvas, Rect frame) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // The top band ends at frame.top, and the side bands run to frame.bottom + 1, where the
        // bottom band starts, so the four bands do not overlap.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }

    private void drawCornerBorders(Canvas canvas, Rect frame) {

        // Opaque paint, so the corner bitmaps draw at full strength.
        paint.setColor(0xffffffff);
        paint.setAlpha(255);

        Resources resources = getResources();

        // The four bitmaps are decoded on every draw and recycled right after use.
        Bitmap cornerLtBitmap = BitmapFactory.decodeResource(resources, R.drawable.zxing_scan_corner_top_left);
        Bitmap cornerRtBitmap = BitmapFactory.decodeResource(resources, R.drawable.zxing_scan_corner_top_right);
        Bitmap cornerLbBitmap = BitmapFactory.decodeResource(resources, R.drawable.zxing_scan_corner_bottom_left);
        Bitmap cornerRbBitmap = BitmapFactory.decodeResource(resources, R.drawable.zxing_scan_corner_bottom_right);

        canvas.drawBitmap(cornerLtBitmap, frame.left + cornerOffset, frame.top + cornerOffset, paint);
        // Right and bottom corners subtract the bitmap's own size so each image sits inside the
        // frame; the +2 moves the bottom pair down two pixels.
        canvas.drawBitmap(cornerRtBitmap, frame.right - cornerOffset - cornerRtBitmap.getWidth(), (float) (frame.top + cornerOffset), paint);
        canvas.drawBitmap(cornerLbBitmap, frame.left + cornerOffset, frame.bottom - cornerOffset - cornerLbBitmap.getHeight() + 2, paint);
        canvas.drawBitmap(cornerRbBitmap, frame.right - cornerOffset - cornerRbBitmap.getWidth(), frame.bottom - cornerOffset - cornerRbBitmap.getHeight() + 2, paint);

        // Recycling frees the pixel memory at once, so these bitmaps must not be drawn after this
        // point.
        cornerLtBitmap.recycle();
        cornerRtBitmap.recycle();
        cornerLbBitmap.recycle();
        cornerRbBitmap.recycle();
    }

    /**
     * Set to false by the first drawLaserScanner call.
     */
    boolean firstDraw = true;

    public ViewfinderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // dip to px
        cornerOffset = dipToPixels(context, 0);
        // At density 3, 20 dip gives 60 px and 3 dip gives 9 px.
        laserPadding = dipToPixels(context, 20);
        laserLineHeight = dipToPixels(context, 3);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        pointColor = resources.getColor(R.color.possible_result_points);
        // Initial capacity 5; onDraw swaps in a fresh list each time it draws the current points.
        possibleResultPoints = new ArrayList<ResultPoint>(5);
        lastPossibleResultPoints = null;
    }

    public int dipToPixels(Context context, float dip){
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 is 4.5 +
        // 0.5 = 5 px, and 0 dip stays 0.
        int pixel =(int)(dip * density + 0.5f);
        return pixel;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // Returning here also skips the delayed redraw, so the overlay stays blank until the view
        // is invalidated again.
        if (cameraManager == null)
        {
            return;
        }
        Rect frame = cameraManager.getFramingRect();// 扫描框
        if (frame == null)
        {
            return;
        }

        // 画遮掩层
        drawViewfinderMask(canvas, frame);

        if (resultBitmap != null)
        {
            // 在图片的边框内绘制alpha(不透明度)为0xA0的resultBitmap位图
            paint.setAlpha(160);
            // No redraw is scheduled on this branch, so the laser stops while a result is shown.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        }
        else
        {
            // 画扫描框边上的角
            drawCornerBorders(canvas, frame);

            // 绘制扫描线
            drawLaserScanner(canvas, frame);

            // Local copies let onDraw swap in new lists while it still draws from the old ones.
            List<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastPossibleResultPoints;
            if (currentPossible.isEmpty())
            {
                lastPossibleResultPoints = null;
            }
            else
            {
                // Points drawn now at radius 6 become the last points, drawn at radius 3 and alpha
                // 127 on the next draw, and are then dropped.
                possibleResultPoints = new ArrayList<ResultPoint>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(255);
                paint.setColor(pointColor);
                for (ResultPoint point : currentPossible)
                {
                    // Point coordinates are offset by the frame's top-left corner, so they are
                    // taken as relative to the framing rectangle.
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                }
            }
            if (currentLast != null)
            {
                paint.setAlpha(127);
                paint.setColor(pointColor);
                for (ResultPoint point : currentLast)
                {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                }
            }

            // 只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * Does not invalidate the view; the new manager is used on the next draw.
     */
    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
