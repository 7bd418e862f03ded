/*
 * Opens MapSearchActivity when the user first touches MapActivity's search box, passing the
 * service city when an address is being edited.
 */
package com.cydarix.pocketdoc.map.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class MapSearchOpenListener implements View.OnTouchListener {
  
  final MapActivity owner;
  
  MapSearchOpenListener(MapActivity activity) {
    this.owner = activity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Only ACTION_DOWN starts the screen, so a single touch does not open it several times.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      Intent intent = new Intent(owner, MapSearchActivity.class);
      if (owner.serviceAddress != null) {
        intent.putExtra("city", owner.serviceAddress.getServiceCity());
      }
      
      // Request code 1 must match the case in MapActivity.onActivityResult.
      owner.startActivityForResult(intent, 1);
    }
    // Returning false leaves the touch unconsumed, so the EditText still handles it.
    return false;
  }
}
