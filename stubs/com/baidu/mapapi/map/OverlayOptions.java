// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.OverlayOptions (SDK not available).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
