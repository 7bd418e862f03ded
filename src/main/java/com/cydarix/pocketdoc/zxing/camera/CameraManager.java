/*
 * Computes the on-screen rectangle where scanning happens, centred on the screen, and caches it
 * once built. One CameraConfigManager is shared with the PreviewCallbackHandler, so both read the
 * same resolution data. getFramingRect returns null while the camera field or the screen
 * resolution is null. It is synchronized, so concurrent callers see one cached rectangle.
 */
package com.cydarix.pocketdoc.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;

public final class CameraManager
{

    private static final String logTag = CameraManager.class.getSimpleName();
    private Camera  camera;
    private Rect    framingRect;
    private final CameraConfigManager configManager;
    private final Context             context;

    private final PreviewCallbackHandler previewCallback;

    public CameraManager(Context context)
    {
        this.context = context;

        // Initialize the screen-related/measurement tags
        configManager = new CameraConfigManager(context);
        previewCallback = new PreviewCallbackHandler(configManager);
    }

    private static int findDesiredDimensionInRange(int resolution, int hardMin, int hardMax)
    {
        // Multiplying before dividing keeps integer precision; for example, 1080 gives 5*1080/8 =
        // 675, inside 240..1200, while 320 gives 200, which is raised to 240.
        int dim = 5 * resolution / 8; // Target 5/8 of each dimension
        if (dim < hardMin)
        {
            return hardMin;
        }
        if (dim > hardMax)
        {
            return hardMax;
        }
        return dim;
    }

    public synchronized Rect getFramingRect()
    {
        if (framingRect == null)
        {
            if (camera == null)
            {
                return null;
            }
            Point screenResolution = configManager.getScreenResolution();
            if (screenResolution == null)
            {
                // No screen resolution known yet
                return null;
            }
            int width = findDesiredDimensionInRange(screenResolution.x, 240, 1200);
            int height = findDesiredDimensionInRange(screenResolution.x, 240, 1200);
            // Offsets centre the box; on a 1080x1920 screen both sides are 675, so left =
            // (1080-675)/2 = 202 and top = (1920-675)/2 = 622.
            int leftOffset = (screenResolution.x - width) / 2;
            int topOffset = (screenResolution.y - height) / 2;
            framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
            Log.d(logTag, "Calculated framing rect: " + framingRect);
        }
        return framingRect;
    }
}
