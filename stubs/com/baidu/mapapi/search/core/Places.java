// Part of the Baidu search SDK's stand-in (no SDK class): the table of places that GeoCoder and PoiSearch search in
// place of the online service, read from stubs/com/baidu/mapapi/search/places.json (PoiInfo fields, in JSON).
package com.baidu.mapapi.search.core;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class Places {
	private static List<PoiInfo> all;

	/** The table, read once. */
	public static synchronized List<PoiInfo> all() {
		if (all == null)
			try (Reader in = Files.newBufferedReader(Paths.get("stubs/com/baidu/mapapi/search/places.json"))) {
				all = Arrays.asList(new Gson().fromJson(in, PoiInfo[].class));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return all;
	}
}
