// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClientOption (SDK not available).
package com.baidu.location;

public class LocationClientOption {
	String coorType = "gcj02";
	int scanSpan;

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
