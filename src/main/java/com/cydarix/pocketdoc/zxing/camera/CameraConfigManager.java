/*
 * Holds the camera and screen resolutions that CameraManager and PreviewCallbackHandler read; both
 * getters return null until the points are set.
 */
package com.cydarix.pocketdoc.zxing.camera;

import android.content.Context;
import android.graphics.Point;

final class CameraConfigManager {

  private final Context context;
  private Point cameraResolution;
  private Point screenResolution;

  CameraConfigManager(Context context) {
    this.context = context;
  }

  Point getCameraResolution() {
    return cameraResolution;
  }

  Point getScreenResolution() {
    return screenResolution;
  }

}
