// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClientOption (SDK not available).
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	String coorType = "gcj02";
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
