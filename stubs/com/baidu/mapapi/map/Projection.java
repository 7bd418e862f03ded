// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Projection (SDK not available): screen point to LatLng
// around the map centre, with 256 px tiles (360 / (256 * 2^zoom) degrees a pixel, no Mercator correction).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
	private final MapStatus status;
	private final int width;
	private final int height;

	Projection(MapStatus status, int width, int height) {
		this.status = status;
		this.width = width;
		this.height = height;
	}

	public LatLng fromScreenLocation(Point point) {
		if (status.target == null)
			return null;
		double degPerPx = 360.0 / (256.0 * Math.pow(2, status.zoom));
		return new LatLng(status.target.latitude - (point.y - height / 2.0) * degPerPx,
				status.target.longitude + (point.x - width / 2.0) * degPerPx);
	}
}
