// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCoder (SDK and its online service not available):
// a reverse geocode answers its listener on the main thread with no error and the places of the table (core.Places)
// within 3 km of the asked point, nearest first.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
		final List<PoiInfo> near = new ArrayList<PoiInfo>();
		for (PoiInfo place : Places.all())
			if (metres(place.location, option.location) <= 3000)
				near.add(place);
		near.sort(Comparator.comparingDouble(place -> metres(place.location, option.location)));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, near));
			}
		});
		// Always true, because nothing is sent; the SDK's call returns false when the request
		// cannot be sent.
		return true;
	}

	public void destroy() {
		listener = null;
	}

	/** The great-circle distance between a and b. */
	private static double metres(LatLng a, LatLng b) {
		double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
