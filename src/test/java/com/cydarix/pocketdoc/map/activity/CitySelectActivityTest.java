/*
 * Follows the path from 地址管理 to the city list. Editing an address opens AddressActivity; its
 * region row opens MapActivity; touching the search field opens MapSearchActivity; and that
 * screen's city row opens CitySelectActivity. The city list comes from the server grouped under
 * letter headers and can be filtered by pinyin. The chosen city is passed back to the search
 * screen, whose label drops the 市 suffix.
 */
package com.cydarix.pocketdoc.map.activity;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.AddressActivity;
import com.cydarix.pocketdoc.common.activity.AddressManagementActivity;

import org.junit.Test;

/** 城市选择 of the place search, from editing an address of doctor 13800000001 (文三路100号, 杭州市): the server's cities by letter. */
public class CitySelectActivityTest extends JobTest {

    @Test
    public void picksACityFromTheServersList() throws Exception {
        openSetting("13800000001", "地址管理");
        AddressManagementActivity addresses = next(AddressManagementActivity.class);
        // The editor row exists only once the address list has loaded, so clicking it earlier
        // would find nothing.
        await(() -> addresses.findViewById(R.id.mAddressEditorLayout) != null);
        addresses.findViewById(R.id.mAddressEditorLayout).performClick();
        next(AddressActivity.class).findViewById(R.id.mRegionLiL).performClick();
        MapActivity map = next(MapActivity.class);
        // The search field reacts to a touch-down rather than a click.
        touch(map.findViewById(R.id.mMapSearchEdt), MotionEvent.ACTION_DOWN, 10, 10);
        MapSearchActivity search = next(MapSearchActivity.class);
        // The search starts in the address's city, shown without 市.
        assertEquals("杭州", text(search, R.id.mMapSearchTxt));

        search.findViewById(R.id.mMapSearchCitySelectReL).performClick();
        CitySelectActivity cities = next(CitySelectActivity.class);
        // The list starts with the current city, followed by each letter header and the cities
        // under it.
        await(() -> texts(screen(cities)).contains("当前城市-杭州|B|北京市|H|杭州市|S|上海市|"));
        // The filter takes a name's pinyin too.
        type(cities.findViewById(R.id.filter_edit), "shang");
        // Filtering by shang leaves a single row, the city whose pinyin starts with it.
        await(() -> cities.listView.getChildCount() == 1);
        tap(screen(cities), "上海市");
        // The choice reaches the search screen only once the result is passed back.
        result(cities, search);
        // Picking 上海市 shows as 上海, the same trimming as the initial 杭州.
        assertEquals("上海", text(search, R.id.mMapSearchTxt));
    }
}
