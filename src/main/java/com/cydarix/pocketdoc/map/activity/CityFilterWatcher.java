/*
 * Keeps the city list filtered to the search box's text as the user types.
 */
package com.cydarix.pocketdoc.map.activity;

import android.text.Editable;
import android.text.TextWatcher;

// 监听搜索框内容改变
class CityFilterWatcher implements TextWatcher {
  final CitySelectActivity owner;
  
  CityFilterWatcher(CitySelectActivity owner) {
    this.owner = owner;
  }
  
  @Override
  public void afterTextChanged(Editable s) {
    
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    
  }
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Empty text turns filtering off. The adapter keeps its own copy of the flag because it uses
    // it to choose separator lines.
    owner.filtering = (s.length() != 0);
    owner.cityAdapter.filtering = owner.filtering;
    owner.filterCities(s.toString());
    // Clearing firstLoad lets CityScrollListener shake the search box when a filter leaves the
    // list empty; it does not shake before the user has typed.
    if (owner.firstLoad) {
      owner.firstLoad = false;
    }
  }
}
