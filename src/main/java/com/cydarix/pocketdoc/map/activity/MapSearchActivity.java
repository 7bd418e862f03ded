/*
 * Keyword search for places near the current location within a chosen city, for a caller that
 * opens it with startActivityForResult. Typing clears the list, and after each edit
 * PoiSearchHelper runs a search whose results come back through onPoiResult. Tapping the city bar
 * opens a city picker whose result replaces the city and reruns the query. Tapping a place that
 * has coordinates returns it as a LocationModel in "backdata" with result code 1.
 */
package com.cydarix.pocketdoc.map.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.adapter.MapAddressAdapter;
import com.cydarix.pocketdoc.common.service.PoiSearchHelper;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.LocationModel;
import com.cydarix.pocketdoc.utilities.LocationHelper;
import com.cydarix.pocketdoc.utilities.ToastUtils;

import java.util.List;

/**
 * 地图地址查询
 * 
 */
public class MapSearchActivity extends BaseActivity implements TextWatcher,
  AdapterView.OnItemClickListener, PoiSearchHelper.PoiResultCallback {
  
  private EditText searchEdit;// 地址搜索条
  
  private ListView listView;// 地址List
  
  private MapAddressAdapter adapter;
  
  private RelativeLayout cityLayout;
  
  private TextView cityText;
  
  private PoiSearchHelper searchService;
  
  /**
   * The city text shown in the bar, possibly shortened. It is never used for searching.
   */
  String city;
  
  private String searchCity;// city name as passed in, before display trimming
  
  /**
   * Read here but never assigned in this class; it is package-private, so other classes in this
   * package can assign it. Searches from typing wait until it is non-null.
   */
  LatLng location;
  
  private LocationHelper locationHelper;
  
  /**
   * Removes a trailing "市", then cuts anything still longer than 4 characters to its first 3 plus
   * "...". For example, a 6-character name ending in "市" becomes 5 characters and is then shown as
   * 3 characters plus "...". A 4-character result is shown unchanged. Null or empty becomes "".
   */
  private void shortenCityForDisplay() {
    if (city != null && !city.equals("")) {
      if (city.substring(city.length() - 1, city.length()).equals("市")) {
        city = city.substring(0, city.length() - 1);
      }
      
      if (city.length() > 4) {
        city = city.substring(0, 3) + "...";
      }
    } else {
      city = "";
    }
  }
  
  @Override
  protected void initLayout() {
    showTitle = false;
    setContentView(R.layout.activity_mapsearch);
    // The helper reports results back to this activity through onPoiResult.
    searchService = new PoiSearchHelper();
    searchService.setCallback(this);
  }
  
  @Override
  public void onPoiResult(List<PoiInfo> addresses) {
    // The list is replaced, not appended to, so each result set stands alone.
    adapter.setAddresses(addresses);
  }
  
  @Override
  public void afterTextChanged(Editable s) {
    // No search runs while location is null. The search uses the city name before display trimming.
    if (location != null) {
      searchService.searchPoi(location, s.toString(), searchCity);
    }
  }
  
  @Override
  protected void initData() {
    
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Clearing on every edit removes the previous query's results before the next search fills the
    // list.
    adapter.clear();
  }
  
  @Override
  protected void initListener() {
    cityLayout = (RelativeLayout) findViewById(R.id.mMapSearchCitySelectReL);
    cityText = (TextView) findViewById(R.id.mMapSearchTxt);
    ImageView back = (ImageView) findViewById(R.id.mTitleBack);
    // The title bar is hidden (showTitle is false), so this layout's own back icon handles going
    // back.
    back.setOnClickListener(new BackButtonListener(this));
    searchEdit = (EditText) findViewById(R.id.mMapSearchEdt);
    listView = (ListView) findViewById(R.id.mMapSearchLV);
    listView.setOnItemClickListener(this);
    searchEdit.addTextChangedListener(this);
    // Both fields start from the caller's "city" extra. Only city is shortened next, so searchCity
    // keeps the full name.
    searchCity = city = getIntent().getStringExtra("city");
    shortenCityForDisplay();
    cityText.setText(city);
    // CitySelectClickListener opens the city picker, whose RESULT_OK reply is handled in
    // onActivityResult.
    cityLayout.setOnClickListener(new CitySelectClickListener(this));
  }
  
  @Override
  protected void initOther() {
    adapter = new MapAddressAdapter(this);
    listView.setAdapter(adapter);
    LocationClient client = new LocationClient(this);
    // LocationListener receives the helper's callbacks. The helper is stopped in onDestroy.
    locationHelper = new LocationHelper(client, 500);
    locationHelper.setCallback(new LocationListener(this));
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK is acted on. CitySelectActivity sets it with a "city" extra when a city row
    // is tapped.
    if (resultCode == RESULT_OK) {
      // searchCity keeps the name as returned. shortenCityForDisplay then trims city for display,
      // and the immediate search uses the untrimmed name.
      searchCity = city = data.getStringExtra("city");
      shortenCityForDisplay();
      cityText.setText(city);
      // With no query text, only the displayed city changes and no search runs.
      if (!searchEdit.getText().toString().equals("")) {
        adapter.clear();
        searchService.searchPoi(location, searchEdit.getText().toString(), searchCity);
      }
      
    }
  }
  
  @Override
  protected void onDestroy() {
    // The location helper is stopped before the activity is torn down so that it does not keep
    // reporting to a finished screen.
    locationHelper.stop();
    super.onDestroy();
  }
  
  /*
   * (non-Javadoc)
   * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
   * android.view.View, int, long)
   */
  @Override
  public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
    // The adapter parameter shadows the field, so the field is read through this.
    PoiInfo address = (PoiInfo) (this.adapter.getItem(position));
    LocationModel locationModel = new LocationModel();
    // Entries without coordinates cannot be returned. The user gets a toast asking for a definite
    // location, and the screen stays open.
    if (address.location != null) {
      locationModel.setLatitude(address.location.latitude);
      locationModel.setLongitude(address.location.longitude);
      locationModel.setAddress(address.address);
      locationModel.setName(address.name);
      Intent intent = new Intent();
      intent.putExtra("backdata", locationModel);
      // Result code 1 is set, and the caller MapActivity reads "backdata" whatever the result code
      // is.
      setResult(1, intent);
      finish();
    } else {
      ToastUtils.show(MapSearchActivity.this, "请选择确定的位置");
    }
    
  }
  
  /*
   * (non-Javadoc)
   * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Emptying the box clears the list right away; afterTextChanged still hands the empty text to
    // a search if location is set.
    if (s.toString().equals("")) {
      this.adapter.clear();
    }
  }
  
}
