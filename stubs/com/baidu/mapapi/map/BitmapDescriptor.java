// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BitmapDescriptor (SDK not available): names the image resource only.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
