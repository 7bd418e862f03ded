/*
 * Sends taps on the map search screen's back icon to the activity's normal back handling.
 */
package com.cydarix.pocketdoc.map.activity;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
  final MapSearchActivity owner;
  
  BackButtonListener(MapSearchActivity activity) {
    this.owner = activity;
  }
  
  @Override
  public void onClick(View paramView) {
    owner.onBackPressed();
  }
}
