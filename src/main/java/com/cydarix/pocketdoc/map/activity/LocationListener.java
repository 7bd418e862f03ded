/*
 * Receives location fixes from LocationHelper and copies each fix's latitude and longitude into
 * the host activity's location field, replacing whatever fix was stored before; the BDLocation
 * argument is not read.
 */
package com.cydarix.pocketdoc.map.activity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cydarix.pocketdoc.utilities.LocationHelper;

class LocationListener implements LocationHelper.LocationCallback {
	final MapSearchActivity activity;
	
	LocationListener(MapSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLocationReceived(MyLocationData myLocationData,
			BDLocation location) {		
		activity.location = new LatLng(myLocationData.latitude, 
			myLocationData.longitude);
	}

}
