// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.ReverseGeoCodeResult (SDK not available).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
	private final List<PoiInfo> poiList;

	ReverseGeoCodeResult(ERRORNO error, List<PoiInfo> poiList) {
		this.error = error;
		this.poiList = poiList;
	}

	public List<PoiInfo> getPoiList() {
		return poiList;
	}
}
