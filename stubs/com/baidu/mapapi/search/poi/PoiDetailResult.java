// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiDetailResult (SDK not available): type only.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
