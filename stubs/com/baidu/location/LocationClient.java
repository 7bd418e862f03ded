// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClient (SDK not available): there is no
// positioning here; start() reports one fix, taken from the system property
// "pocketdoc.location" ("lat,lng", default 39.915,116.404), to the registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		handler.post(new Runnable() {
			public void run() {
				if (!started)
					return;
				String[] p = System.getProperty("pocketdoc.location", "39.915,116.404").split(",");
				// The radius is always 30 and the coordinates are passed on as given, whatever
				// coordinate type was set.
				BDLocation location = new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()), 30f);
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners))
					l.onReceiveLocation(location);
			}
		});
	}

	public boolean isStarted() {
		return started;
	}

	public void stop() {
		started = false;
	}
}
