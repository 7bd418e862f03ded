/*
 * Lets the user pick a city from a list grouped by initial letter and returns the choice to the
 * caller. initOther starts the load through CityListCallback. CitySelectHandler then interleaves
 * letter headers with city names, builds ConfigItems with buildCityItems, sorts them with
 * CityComparator and installs a CityListAdapter. After that, CityFilterWatcher,
 * CityScrollListener, SideBarLetterListener and CityItemClickListener all act through the
 * package-private fields below, which they share with this class.
 */
package com.cydarix.pocketdoc.map.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.map.adapter.CityListAdapter;
import com.cydarix.pocketdoc.map.widget.ClearEditText;
import com.cydarix.pocketdoc.map.widget.SideBar;
import com.cydarix.pocketdoc.model.ConfigItem;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.LocalCityStore;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 城市选择
 */
public class CitySelectActivity extends BaseActivity {
  // a-z的城市按字母索引排序
  ListView listView;
  /**
   * The full sorted list of header and city items. The adapter holds this same list whenever no
   * filter text is present.
   */
  List<ConfigItem> cityList;
  CityListAdapter cityAdapter;
  LinearLayout floatingHeaderLayout;
  TextView floatingHeaderText;
  ClearEditText filterEdit;
  CityComparator comparator;
  /**
   * Header letters and city names interleaved in load order. CitySelectHandler appends to it and
   * never clears it.
   */
  List<String> cityNames = new ArrayList<String>();
  private SideBar sideBar;
  private String cityName;//当前城市
  private LocalCityStore localStore;
  /**
   * Stays true until the first text change, so the empty-list shake is held back before the user
   * has typed.
   */
  boolean firstLoad = true;
  int lastPosition = -1;
  boolean filtering = false;
  /**
   * Takes the worker's result message; CitySelectHandler does the work.
   */
  WeakHandler handler = new CitySelectHandler(this, this);

  /**
   * @method:buildCityItems
   * @description:将读取的城市数据转换为显示的城市数据
   * @param cityNames
   * @return List<ConfigItem>
   */
  List<ConfigItem> buildCityItems(List<String> cityNames) {
    // Each input string becomes one item. A single A-Z letter becomes a checked header item, and
    // anything else becomes an unchecked city item grouped under its pinyin initial.
    List<ConfigItem> cities = new ArrayList<ConfigItem>();
    String subtitle;
    for (int i = 0; i < cityNames.size(); i++) {
      ConfigItem city = new ConfigItem();
      city.setTitle(cityNames.get(i));

      if (cityNames.get(i).matches("[A-Z]")) {
        city.setSubtitle(cityNames.get(i));
        city.setChecked(true);
      } else {
        // Only the first character of the pinyin is kept. A non-letter initial groups the city
        // under "#", which CityComparator sorts last.
        subtitle = localStore.getPinyin(cityNames.get(i)).substring(0, 1).toUpperCase();
        if (subtitle.matches("[A-Z]")) {
          city.setSubtitle(subtitle.toUpperCase());
        } else {
          city.setSubtitle("#");
        }

        city.setChecked(false);
      }
      cities.add(city);
    }

    return cities;
  }

  /**
   * @method:filterCities
   * @description:按文字过滤城市项
   * @param filterPattern
   *          void
   */
  void filterCities(String filterPattern) {
    List<ConfigItem> cities = new ArrayList<ConfigItem>();
    // A city is kept when its title contains the text, or when its pinyin starts with the text.
    // Header items go through the same test.
    if (!TextUtils.isEmpty(filterPattern)) {
      cities.clear();
      for (ConfigItem city : cityList) {
        String cityName = city.getTitle();
        if (cityName.indexOf(filterPattern.toString()) != -1
            || (localStore.getPinyin(cityName)).startsWith(filterPattern.toString())) {
          cities.add(city);
        }
      }
    } else {
      // With empty text, cityList itself is used, so the sort below reorders the shared full list
      // in place.
      cities = cityList;
    }
    // Collections.sort is stable, so items with the same subtitle keep their existing order.
    Collections.sort(cities, comparator);
    cityAdapter.updateCities(cities);
  }

  private void loadCities() {
    // The loading indicator is dismissed in CitySelectHandler once either result message arrives.
    showLoading();
    TaskExecutor.execute(new CityListCallback(this));
  }

  @Override
  protected void initLayout() {
    showProgress = true;
    // The caller's current city, shown in the title by initData.
    cityName = getIntent().getStringExtra("city");
    setContentView(R.layout.activity_cityselect);
  }

  @Override
  protected void initData() {
    titleText.setText("当前城市-" + cityName);
    backView.setVisibility(View.VISIBLE);
  }

  @Override
  protected void initListener() {
    // Views are looked up here before the listeners that use them are attached.
    floatingHeaderLayout = (LinearLayout) findViewById(R.id.title_layout);
    floatingHeaderText = (TextView) findViewById(R.id.mCitySelectTitleTxt);
    localStore = LocalCityStore.getInstance();
    comparator = new CityComparator();
    listView = (ListView) findViewById(R.id.country_lvcountry);
    sideBar = (SideBar) findViewById(R.id.sidrbar);
    filterEdit = (ClearEditText) findViewById(R.id.filter_edit);

    // 设置右侧SideBar触摸监听
    sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
    listView.setOnItemClickListener(new CityItemClickListener(this));
    listView.setOnScrollListener(new CityScrollListener(this));
    filterEdit.addTextChangedListener(new CityFilterWatcher(this));
  }

  @Override
  protected void initOther() {
    loadCities();
  }

  /**
   * Orders items by subtitle alone. Equal subtitles compare as 0, "@" comes before everything else
   * and "#" after everything else, and all other subtitles compare as strings. For example, "B"
   * sorts before "C", and "C" sorts before "#". Because the sort is stable, a header stays ahead
   * of its cities: CitySelectHandler adds each letter before the first city carrying it.
   */
  class CityComparator implements Comparator<Object> {
    @Override
    public int compare(Object o1, Object o2) {
      ConfigItem a = (ConfigItem) o1;
      ConfigItem b = (ConfigItem) o2;
      return compareCities(a, b);
    }

    public int compareCities(ConfigItem a, ConfigItem b) {
      // 按照首字母索引来排序
      int flag;
      if (a.getSubtitle().equals(b.getSubtitle())) {
        flag = 0;
      } else if (a.getSubtitle().equals("@") || b.getSubtitle().equals("#")) {
        flag = -1;
      } else if (a.getSubtitle().equals("#") || b.getSubtitle().equals("@")) {
        flag = 1;
      } else {
        flag = a.getSubtitle().compareTo(b.getSubtitle());
      }
      return flag;
    }
  }
}
