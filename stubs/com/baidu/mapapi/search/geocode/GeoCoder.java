// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCoder (SDK and its online service not available):
// a reverse geocode answers its listener on the main thread with no error and an EMPTY list of nearby places.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(
							SearchResult.ERRORNO.NO_ERROR, new ArrayList<PoiInfo>()));
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
