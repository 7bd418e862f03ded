// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MyLocationConfiguration (SDK not available): only the mode the code names.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
	public enum LocationMode {
		NORMAL
	}
}
