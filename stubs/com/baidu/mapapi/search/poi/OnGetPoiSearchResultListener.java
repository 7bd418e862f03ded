// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener (SDK not available).
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
	void onGetPoiResult(PoiResult result);

	void onGetPoiDetailResult(PoiDetailResult result);
}
