// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.ReverseGeoCodeOption (SDK not available): GeoCoder finds
// no places anywhere, so the location is not kept.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

	public ReverseGeoCodeOption location(LatLng location) {
		return this;
	}
}
