/*
 * Address picker built around an embedded MapFragment. A list under the map shows reverse-geocoded
 * places, and touching the search box opens MapSearchActivity. Either a tapped list entry or a
 * place returned by the search screen ends this activity. It then returns a LocationModel as the
 * "backdata" extra with result code 0.
 */
package com.cydarix.pocketdoc.map.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseFragmentActivity;
import com.cydarix.pocketdoc.common.adapter.MapAddressAdapter;
import com.cydarix.pocketdoc.common.fragment.MapFragment;
import com.cydarix.pocketdoc.common.service.GeoCodeHelper;
import com.cydarix.pocketdoc.model.LocationModel;
import com.cydarix.pocketdoc.model.ServiceAddress;

import java.util.List;

/**
 * 地图搜索
 */
@SuppressLint("ClickableViewAccessibility")
public class MapActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener, GeoCodeHelper.GeoCodeCallback {
	
	/**
	 * Set only when the intent's "addorupdateflag" is true. MapSearchOpenListener reads it to pass
	 * the service city on to the search screen.
	 */
	ServiceAddress serviceAddress;
	
	private EditText searchEdit;//地址搜索条
	
	private ListView listView;//地址List
	
	private MapAddressAdapter adapter;
	
	public MapFragment mapFragment;
	
	private List<PoiInfo> poiResults;
	
	@Override
	protected void initLayout() {
		titleText.setText("填写地址");
		backView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onGeoCodeResult(GeoCodeResult result) {
		
	}
	
	/**
	 * Replaces the list contents with the places reported for the map position.
	 */
	@Override
	public void onReverseResult(List<PoiInfo> addresses) {
		poiResults = addresses;
		adapter.setAddresses(poiResults);
	}
	
	@Override
	protected void initData() {
		
		// The layout is set here, so views in activity_map can only be found after initData has
		// run.
		setContentView(R.layout.activity_map);
	}
	
	@Override
	protected void initListener() {
		// When editing, the existing address goes to MapFragment under "passdata". Otherwise the
		// fragment gets an empty bundle.
		Bundle bundle = new Bundle();
		boolean addorupdateflag = getIntent().getBooleanExtra("addorupdateflag", false);
		if (addorupdateflag) {
			serviceAddress = (ServiceAddress) getIntent().getSerializableExtra("passdata");
			bundle.putSerializable("passdata", serviceAddress);
		}
		searchEdit = (EditText) findViewById(R.id.mMapSearchEdt);
		listView = (ListView) findViewById(R.id.mMapLV);
		listView.setOnItemClickListener(this);
		adapter = new MapAddressAdapter(this);
		listView.setAdapter(adapter);
		// The search box opens a separate screen on touch instead of taking input here.
		searchEdit.setOnTouchListener(new MapSearchOpenListener(this));
		mapFragment = MapFragment.newInstance(bundle);
		// MapFragment fills R.id.content_frame in the activity_map layout.
		getSupportFragmentManager().beginTransaction().add(R.id.content_frame, mapFragment).commit();
		
	}
	
	@Override
	protected void initOther() {
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// If the search screen is closed without a pick, data is null and nothing happens. The
		// branch uses requestCode, not resultCode, so the search screen's result code 1 still
		// matches.
		if (data != null) {
			switch (requestCode) {
				// Request code 1 is the one MapSearchOpenListener uses. The chosen place is passed
				// on unchanged to this activity's caller.
				case 1:
					LocationModel locationModel = (LocationModel) data.getSerializableExtra("backdata");
					Intent intent = new Intent();
					intent.putExtra("backdata", locationModel);
					setResult(0, intent);
					finish();
					break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only latitude, longitude, address and name are copied from the PoiInfo into the returned
		// model.
		PoiInfo address = (PoiInfo) (adapter.getItem(position));
		LocationModel locationModel = new LocationModel();
		locationModel.setLatitude(address.location.latitude);
		locationModel.setLongitude(address.location.longitude);
		locationModel.setAddress(address.address);
		locationModel.setName(address.name);
		Intent intent = new Intent();
		intent.putExtra("backdata", locationModel);
		setResult(0, intent);
		finish();
	}
	
}
