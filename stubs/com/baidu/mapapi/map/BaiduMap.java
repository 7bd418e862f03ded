// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap (SDK not available): keeps the map status,
// overlays and my-location data; a status change is reported to the listener as start, change and finish.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	final MapView view;
	MapStatus status = new MapStatus(null, 12f);
	final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	boolean myLocationEnabled;
	MyLocationData myLocationData;
	private OnMapStatusChangeListener listener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		this.listener = listener;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		final MapStatus next = update.apply(status);
		view.post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onMapStatusChangeStart(status);
				status = next;
				if (listener != null) {
					listener.onMapStatusChange(status);
					listener.onMapStatusChangeFinish(status);
				}
			}
		});
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	public void clear() {
		overlays.clear();
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public Projection getProjection() {
		return new Projection(status, view.getWidth(), view.getHeight());
	}
}
