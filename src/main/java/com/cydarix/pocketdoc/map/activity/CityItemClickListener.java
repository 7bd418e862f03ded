/*
 * Returns the tapped city to the caller of CitySelectActivity as the "city" extra with RESULT_OK,
 * then closes the screen.
 */
package com.cydarix.pocketdoc.map.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cydarix.pocketdoc.model.ConfigItem;

// 城市项点击，返回所选城市
class CityItemClickListener implements AdapterView.OnItemClickListener {
  final CitySelectActivity owner;
  
  CityItemClickListener(CitySelectActivity owner) {
    this.owner = owner;
  }
  
  @Override
  public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
    
    // View type 1 marks a city row. Taps on letter header rows (type 0) are ignored, so a header
    // letter is never returned as a city.
    if (owner.cityAdapter.getItemViewType(position) == 1) {
      Intent intent = new Intent();
      intent.putExtra("city", ((ConfigItem) owner.cityAdapter.getItem(position)).getTitle());
      owner.setResult(Activity.RESULT_OK, intent);
      owner.finish();
    }
  }
}
