// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BitmapDescriptor (SDK not available): the map draws nothing, so it holds nothing.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
