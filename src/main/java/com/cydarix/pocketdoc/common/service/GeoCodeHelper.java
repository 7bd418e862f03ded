/*
 * Wraps the Baidu map GeoCoder: reverseGeoCode turns a LatLng into nearby points of interest,
 * which are delivered through GeoCodeCallback.onReverseResult. Forward geocode results go to
 * onGeoCodeResult. Results arrive later on the listener methods, and only results with NO_ERROR
 * reach the callback. Call release when done to destroy the coder.
 */
package com.cydarix.pocketdoc.common.service;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.List;

/***
 * 地图逆编码Helper
 *
 */
public class GeoCodeHelper implements OnGetGeoCoderResultListener{

	GeoCoder geoCoder = null;
	GeoCodeResult geoCodeResult = null;
	ReverseGeoCodeResult reverseResult = null;
	GeoCodeCallback callback;

	public GeoCodeHelper(){
	 
	}
	public GeoCodeHelper(GeoCodeCallback callback){
		this.callback = callback;
	}
	//初始化地址编码Helper
	private void initGeoCoder(){
		geoCoder= GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
	}
	//释放服务
	public void release() {
		if (geoCoder != null) {
			geoCoder.destroy();
		}
	}
	//发起逆地理编码请求
	public void reverseGeoCode(LatLng location) {

		// A new GeoCoder is created and registered on every request.
		initGeoCoder();
		ReverseGeoCodeOption option = new ReverseGeoCodeOption();
		option.location(location);
		//逆地理编码的位置，该点必须有效
		geoCoder.reverseGeoCode(option);
	}

	@Override
	//得到的是地址编码搜索结果
	public void onGetGeoCodeResult(GeoCodeResult result) {

		// Null or error results are dropped without a callback.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		
		geoCodeResult = result;

		if(geoCodeResult!=null){
			callback.onGeoCodeResult(result);
		}
	}
	
	/**
	 * 地址编码回调函数
	 *
	 */
	public interface GeoCodeCallback{
		void onGeoCodeResult(GeoCodeResult geoCodeResult);
		void onReverseResult(List<PoiInfo> list);
	}

	//ReverseGeoCoderResult回调函数
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		
		reverseResult = result;

		//获取周边POI信息POI信息
		if(reverseResult!=null && callback != null){
			callback.onReverseResult(result.getPoiList());
		}
	}
}
