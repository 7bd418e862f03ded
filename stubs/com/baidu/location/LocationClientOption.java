// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClientOption (SDK not available): LocationClient reports
// one fix from a setting, so the options are not kept.
package com.baidu.location;

public class LocationClientOption {
	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}
}
