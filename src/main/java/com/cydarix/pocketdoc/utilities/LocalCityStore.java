/*
 * Eager singleton holding one HashMap from city name to phonetic code. Both methods synchronize on
 * the instance, so one thread can add a list while another looks names up.
 */
package com.cydarix.pocketdoc.utilities;

import com.cydarix.pocketdoc.model.CityDictionaryInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * City name to pinyin, from the phonetic codes of the city list the server sent last
 * (LoginService.getCities). An unknown name gives the name itself.
 */
public class LocalCityStore {
	private static final LocalCityStore instance = new LocalCityStore();
	private final Map<String, String> pinyins = new HashMap<String, String>();

	public static LocalCityStore getInstance() {
		return instance;
	}

	public synchronized void putCities(List<CityDictionaryInfo> cities) {
		// Each new list adds to the map and replaces the codes of names already present; old
		// entries are never removed.
		for (CityDictionaryInfo city : cities)
			pinyins.put(city.getCityName(), city.getPhoneticCode());
	}

	public synchronized String getPinyin(String cityName) {
		String pinyin = pinyins.get(cityName);
		return pinyin != null ? pinyin : cityName;
	}
}
