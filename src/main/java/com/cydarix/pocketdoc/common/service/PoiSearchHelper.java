/*
 * Searches for points of interest by keyword within a named city through Baidu PoiSearch and hands
 * the list to a PoiResultCallback. setCallback must be called before searchPoi, because the result
 * arrives later in onGetPoiResult, which calls the callback directly.
 */
package com.cydarix.pocketdoc.common.service;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 正向地址解析Helper
 * 
 */
public class PoiSearchHelper implements OnGetPoiSearchResultListener {

	private PoiSearch poiSearch = null;
	String city = "";
	
	private void initSearch(){
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
	}
	
	/**
	 * 搜索poi
	 * @param location
	 * @param query 查询文本
	 * @param mCity 城市
	 */
	public void searchPoi(LatLng location,String query,String mCity)
	{
		initSearch();
		// The city is kept so the result can be checked against it.
		this.city = mCity;
		PoiCitySearchOption option = new PoiCitySearchOption();
		option.city(mCity);
		option.keyword(query);
		// Only the first page, with at most 10 results, is requested.
		option.pageNum(0);
		option.pageCapacity(10);
		poiSearch.searchInCity(option);
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {
		
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// For a null result or not found, nothing is reported, so the caller gets no callback at
		// all.
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			return;
		}
		if (result != null) {
			// A null or empty list is passed on unchanged.
			if (result.getAllPoi() == null ||result.getAllPoi().size() == 0) {
			  callback.onPoiResult(result.getAllPoi());
			  return;
			}
			//是否包含当前城市
			PoiInfo poiInfo = result.getAllPoi().get(result.getAllPoi().size() - 1);
			if (poiInfo.city.contains(city)) {
				callback.onPoiResult(result.getAllPoi());
			}else{
				callback.onPoiResult(new ArrayList<PoiInfo>());
			}
		}
	}
	/**
	 * 搜索结果回调
	 *
	 */
	public interface PoiResultCallback{
		void onPoiResult(List<PoiInfo> poiList);
	}
	
	private PoiResultCallback callback;
	
	public void setCallback(PoiResultCallback callback1)
	{
		callback = callback1;
	}

}
