/*
 * Receives camera preview frames and forwards one frame to a Handler as a Message whose what is
 * previewMessage, whose arguments are the camera width and height, and whose object is the raw
 * frame bytes.
 */
package com.cydarix.pocketdoc.zxing.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class PreviewCallbackHandler implements Camera.PreviewCallback {

    private static final String logTag = PreviewCallbackHandler.class.getSimpleName();

    private final CameraConfigManager configManager;
    private Handler previewHandler;
    private int previewMessage;

    PreviewCallbackHandler(CameraConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        // Copied to a local so the null check and the send use the same handler.
        Handler thePreviewHandler = previewHandler;
        if (cameraResolution != null && thePreviewHandler != null) {
            Message message = thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            // Clearing the handler makes delivery one-shot: later frames are only logged until a
            // handler is set again.
            previewHandler = null;
        } else {
            Log.d(logTag, "Got preview callback, but no handler or resolution available");
        }
    }

}
