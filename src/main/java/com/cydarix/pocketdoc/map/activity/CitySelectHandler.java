/*
 * Handles the city-list worker's messages for CitySelectActivity. On success it turns the
 * dictionary into grouped, sorted list items and installs a new CityListAdapter; on failure it
 * shows the error as a toast.
 */
package com.cydarix.pocketdoc.map.activity;

import android.os.Message;

import com.cydarix.pocketdoc.map.adapter.CityListAdapter;
import com.cydarix.pocketdoc.model.CityDictionaryInfo;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

class CitySelectHandler extends WeakHandler {
  final CitySelectActivity owner;
  
  CitySelectHandler(CitySelectActivity owner, Object paramObject) {
    super(paramObject);
    this.owner = owner;
  }
  
  @Override
  public void processMessage(Message msg) {
    // Runs for every message, so the loading indicator also goes away on failure.
    owner.dismissProgress();
    switch (msg.what) {
    case 1:
      String pinyin;
      List<CityDictionaryInfo> cityInfos = (List<CityDictionaryInfo>) msg.obj;
      for (int i = 0; i < cityInfos.size(); i++) {
        // The group letter is the upper-cased first character of the city's phonetic code.
        pinyin = cityInfos.get(i).getPhoneticCode().substring(0, 1).toUpperCase(Locale.CHINA);
        // Each letter is added once, just before the first city that has it. For example, codes
        // "bj", "bd" and "cd" give B, city1, city2, C, city3.
        if (!owner.cityNames.contains(pinyin)) {
          owner.cityNames.add(pinyin);
        }
        owner.cityNames.add(cityInfos.get(i).getCityName());
      }
      
      owner.cityList = owner.buildCityItems(owner.cityNames);
      Collections.sort(owner.cityList, owner.comparator);
      // The adapter is created only here, so cityAdapter stays null until the first successful
      // load.
      owner.cityAdapter = new CityListAdapter(owner, owner.cityList);
      owner.listView.setAdapter(owner.cityAdapter);
      break;
    case 100:
      // what 100 carries the error text from CityListCallback.
      ToastUtils.show(owner, (String) msg.obj);
      break;
    
    }
  }
}
