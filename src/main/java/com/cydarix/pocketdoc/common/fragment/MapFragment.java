/*
 * Fragment showing a Baidu map that either marks an address passed in its arguments or locates the
 * device. Reverse-geocode results go to the host activity, which must implement
 * GeoCodeHelper.GeoCodeCallback. MapLocationListener and MapStatusListener read and write this
 * fragment's package-private fields: baiduMap, mapCenter, autoLocate, forceLocate, lastLocation
 * and geoCoder. onCreateView must run first, because it creates mapView, baiduMap and geoCoder,
 * which onActivityCreated and the listeners then use.
 */
package com.cydarix.pocketdoc.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.service.GeoCodeHelper;
import com.cydarix.pocketdoc.model.LocationModel;
import com.cydarix.pocketdoc.model.ServiceAddress;
import com.cydarix.pocketdoc.utilities.LocationHelper;

public class MapFragment extends Fragment{

    MapView mapView;
    BaiduMap baiduMap;
    LatLng mapCenter;
    LocationClient locationClient;

    private MyLocationConfiguration.LocationMode locationMode;

    private boolean locateOnStart = true;
    /**
     * forceLocate recenters on the next location fix once and is then cleared. autoLocate
     * recenters on every fix until a map status change finishes.
     */
    boolean forceLocate = false;
    boolean autoLocate = true;
    BitmapDescriptor markerIcon;
    private Toast toast;
    GeoCodeHelper geoCoder;
    /**
     * Starts as an empty model, so locate(false) takes the marker branch rather than the toast
     * unless this field is set to null.
     */
    LocationModel lastLocation = new LocationModel();

    /**
     * Callers must supply a bundle, because onActivityCreated reads getArguments() without a null
     * check; the address is read under the key "passdata".
     */
    public static MapFragment newInstance(Bundle data){
        MapFragment fragment = new MapFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Animates the camera to the point at zoom 17, then adds a draggable marker with zIndex 9.
     * Earlier overlays are not removed here.
     */
    private void showMarker(LatLng latLng){
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(latLng, 17.0F);
        baiduMap.animateMapStatus(update);

        this.markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_location);

        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(markerIcon).zIndex(9).draggable(true);
        baiduMap.addOverlay(markerOptions);
    }

    /**
     * Reuses a single Toast, so a new message replaces the one on screen instead of queueing
     * behind it.
     */
    private void showToast(String msg){
        if(toast == null)
            toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        else
        {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Clears all overlays and turns on the my-location layer. It builds a new LocationClient on
     * every call, wraps it in a LocationHelper constructed with 2000, shows the helper's current
     * data, and then asks for fixes to go to MapLocationListener.
     */
    public void startLocate()
    {
        baiduMap.clear();
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        baiduMap.setMyLocationEnabled(true);

        locationClient = new LocationClient(getActivity());
        LocationHelper mLocationHelper = new LocationHelper(locationClient, 2000);
        MyLocationData locationData = mLocationHelper.getLocationData();

        baiduMap.setMyLocationData(locationData);
        mLocationHelper.requestLocation(new MapLocationListener(this));
    }

    /**
     * With needLocate true this only starts locating. Otherwise it shows the stored location or a
     * toast and stops any running location client, turning the my-location layer off.
     */
    public void locate(boolean needLocate)
    {
        if(needLocate)
        {
            startLocate();
            return ;
        }

        if (this.lastLocation != null)
        {
            showDefaultMarker();
        }
        else showToast("未设置你的默认地址，请开启定位或设置你的默认地址");

        if ((this.locationClient != null) && (this.locationClient.isStarted()))
        {
            locationClient.stop();
            baiduMap.setMyLocationEnabled(false);
        }
    }

    public void showDefaultMarker()
    {
        new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude());
        this.markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_location);

        if (this.lastLocation != null)
        {
            LatLng latLng = new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                    .icon(this.markerIcon).zIndex(9)
                    .draggable(true);
            baiduMap.addOverlay(markerOptions);
        }
    }

    public void addMapStatusListener()
    {
        // Each finished camera move then turns off auto-centering and reverse-geocodes the new map
        // center.
        baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A passed address with coordinates takes precedence over locating. Its point is also
        // reverse-geocoded, so the host receives an address for it.
        ServiceAddress serviceAddress = (ServiceAddress)getArguments().getSerializable("passdata");
        // A passed address with a latitude takes precedence over locating; locateOnStart is used
        // only when there is none.
        if (serviceAddress != null && serviceAddress.getLatitude() != null){
            LatLng latLng = new LatLng(serviceAddress.getLatitude(), serviceAddress.getLongitude());
            showMarker(latLng);
            geoCoder.reverseGeoCode(latLng);
        } else
        {
            locate(this.locateOnStart);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = ((MapView)view.findViewById(R.id.mMapView));
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        // The cast throws ClassCastException if the host activity does not implement
        // GeoCodeCallback.
        geoCoder = new GeoCodeHelper((GeoCodeHelper.GeoCodeCallback)getActivity());
        addMapStatusListener();

        return view;
    }

    @Override
    public void onDestroy() {
        // Stops locating only if a client was started, then releases the geocoder and the map view
        // before the superclass teardown.
        if ((locationClient != null) && (locationClient.isStarted())){
            locationClient.stop();
            baiduMap.setMyLocationEnabled(false);
        }
        geoCoder.release();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The map is hidden and paused while the fragment is not resumed; onResume reverses both
        // steps.
        mapView.setVisibility(View.INVISIBLE);
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.setVisibility(View.VISIBLE);
        mapView.onResume();
        super.onResume();
    }
}
