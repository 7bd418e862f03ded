/*
 * Opens the city picker when a view is clicked. It passes along the host activity's current city
 * under the "city" extra and asks for a result back with request code 0.
 */
package com.cydarix.pocketdoc.map.activity;

import android.content.Intent;
import android.view.View;

class CitySelectClickListener implements View.OnClickListener {
	final MapSearchActivity activity;
	
	CitySelectClickListener(MapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent selectCityIntent = new Intent(activity, CitySelectActivity.class);
		selectCityIntent.putExtra("city", activity.city);
		activity.startActivityForResult(selectCityIntent, 0);
	}

}
