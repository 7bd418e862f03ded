/*
 * Wraps a LocationClient that is set up and listened to from construction, though locating only
 * begins once a callback is set. Each fix is cached as MyLocationData and then passed, with the
 * raw BDLocation, to that callback. stop() halts the client, and the cached fix stays readable
 * afterwards.
 */
package com.cydarix.pocketdoc.utilities;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;

/**
 * Runs a Baidu LocationClient every scanSpan ms and hands each fix, as map data, to the callback.
 */
public class LocationHelper implements BDLocationListener {

	public interface LocationCallback {
		void onLocationReceived(MyLocationData data, BDLocation location);
	}

	private final LocationClient client;
	private LocationCallback callback;
	private MyLocationData locationData;

	/**
	 * Only configures the client: bd09ll coordinates, a repeat interval of scanSpan ms, and this
	 * object as listener. Nothing is located until setCallback runs.
	 */
	public LocationHelper(LocationClient client, int scanSpan) {
		this.client = client;
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		option.setScanSpan(scanSpan);
		client.setLocOption(option);
		client.registerLocationListener(this);
	}

	/** the last fix, null before the first */
	public MyLocationData getLocationData() {
		return locationData;
	}

	/** sets the callback and starts locating */
	public void setCallback(LocationCallback callback) {
		this.callback = callback;
		client.start();
	}

	/**
	 * Same as setCallback: the new callback replaces the old one, and start is called again.
	 */
	public void requestLocation(LocationCallback callback) {
		setCallback(callback);
	}

	public void stop() {
		client.stop();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// The fix is cached before the callback runs, so getLocationData already returns it inside
		// onLocationReceived. Accuracy comes from the fix radius.
		locationData = new MyLocationData.Builder().accuracy(location.getRadius())
				.latitude(location.getLatitude()).longitude(location.getLongitude()).build();
		if (callback != null)
			callback.onLocationReceived(locationData, location);
	}
}
