/*
 * Map camera listener for MapFragment that reverse-geocodes the map center whenever a status
 * change finishes. The first finished change also stops location fixes from recentering the map.
 */
package com.cydarix.pocketdoc.common.fragment;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

class MapStatusListener implements
        BaiduMap.OnMapStatusChangeListener {
    final MapFragment owner;

    MapStatusListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Set on every finished change, so auto-follow stays off from then on.
        owner.autoLocate = false;
        // Reverse-geocode the point at the center of the map's container
        View parent = (View) owner.mapView.getParent();
        // Integer halves of the parent's size; a 1080x1920 container gives the screen point (540,
        // 960).
        Point center = new Point(parent.getWidth() / 2, parent.getHeight() / 2);
        LatLng latLng = owner.mapView.getMap().getProjection().fromScreenLocation(center);
        owner.geoCoder.reverseGeoCode(latLng);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }
}
