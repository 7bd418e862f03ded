/*
 * Location callback for MapFragment. Each fix updates the my-location marker. The camera follows
 * the fix only while autoLocate is set or a one-shot forceLocate is pending, and in that case the
 * fix also becomes mapCenter and lastLocation.
 */
package com.cydarix.pocketdoc.common.fragment;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cydarix.pocketdoc.utilities.LocationHelper;

class MapLocationListener implements LocationHelper.LocationCallback {
    final MapFragment owner;

    MapLocationListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationReceived(MyLocationData data, BDLocation location) {
        owner.baiduMap.setMyLocationData(data);
        if ((owner.autoLocate) || (owner.forceLocate)) {
            // Cleared before recentering, so a later fix moves the map again only while autoLocate
            // is still true.
            owner.forceLocate = false;
            LatLng latLng = new LatLng(data.latitude, data.longitude);
            owner.mapCenter = latLng;
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(latLng, 17.0F);
            owner.baiduMap.animateMapStatus(update);
            // Copying into lastLocation lets a later locate(false) put its marker at this fix.
            owner.lastLocation.setLatitude(data.latitude);
            owner.lastLocation.setLongitude(data.longitude);
        }
    }
}
