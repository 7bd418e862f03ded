// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.core.SearchResult (SDK not available).
package com.baidu.mapapi.search.core;

public class SearchResult {
	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND
	}

	public ERRORNO error;
}
