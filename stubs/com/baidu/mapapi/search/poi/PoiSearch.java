// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiSearch (SDK and its online service not available):
// a city search answers its listener on the main thread with the option's page of the places of the table
// (core.Places) in the option's city (named with or without its "市") whose name or address holds the keyword
// (an empty keyword, which the service refuses, finds none); RESULT_NOT_FOUND and an empty list when none match.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (PoiInfo place : Places.all())
			if ((place.city.equals(option.city) || place.city.equals(option.city + "市"))
					&& !option.keyword.isEmpty() && (place.name.contains(option.keyword) || place.address.contains(option.keyword)))
				found.add(place);
		final SearchResult.ERRORNO error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
		int from = Math.min(option.pageNum * option.pageCapacity, found.size());
		final List<PoiInfo> page = new ArrayList<PoiInfo>(found.subList(from, Math.min(from + option.pageCapacity, found.size())));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onGetPoiResult(new PoiResult(error, page));
			}
		});
		// This is always true here, as nothing is sent; the Baidu SDK returns whether the search
		// request could be started.
		return true;
	}
}
