// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap (SDK not available): keeps the map status for the
// projection; a status change is reported to the listener as start, change and finish. It draws nothing, so
// overlays and my-location data go nowhere.
package com.baidu.mapapi.map;

public class BaiduMap {
	final MapView view;
	MapStatus status = new MapStatus(null, 12f);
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

	/**
	 * Jumps on the view's next message with one change call, with no animation frames as in the
	 * SDK.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		final MapStatus next = new MapStatus(update.target, update.zoom);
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
	}

	public void clear() {
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setMyLocationData(MyLocationData data) {
	}

	public Projection getProjection() {
		return new Projection(status, view.getWidth(), view.getHeight());
	}
}
