// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCodeResult (SDK not available): type only, as GeoCoder makes no forward geocodes.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
