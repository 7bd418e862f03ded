/*
 * Exercises the service-address screens reached from 设置 → 地址管理: the list, AddressActivity for
 * adding, editing, making default and deleting, and the map screens that supply a place with
 * coordinates. Each test changes addresses through the UI and waits for the editor to finish. It
 * then reads the server's serviceAddresses and users records with stored, and hands the result
 * back with result so the list reloads. The list text always starts with the default address,
 * marked [ 默认 ].
 */
package com.cydarix.pocketdoc.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.ListView;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.map.activity.CitySelectActivity;
import com.cydarix.pocketdoc.map.activity.MapActivity;
import com.cydarix.pocketdoc.map.activity.MapSearchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * The service addresses of doctor 13800000001 (101: 文三路100号, the default, and 西溪路200号), from 设置 → 地址管理. A place comes
 * from the map's list or the place search (the stand-ins' table of places), or the detail is typed alone.
 */
public class AddressManagementActivityTest extends JobTest {

    @Test
    public void listsTheAddressesMarkingTheDefault() throws Exception {
        AddressManagementActivity list = open("13800000001");
        // Rows are joined in order, with the default first.
        assertEquals("[ 默认 ]文三路100号|西溪路200号|", texts(list.listView));
    }

    @Test
    public void addsATypedAddressAsTheNewDefault() throws Exception {
        AddressManagementActivity list = open("13800000001");
        list.findViewById(R.id.mRightImg).performClick();
        AddressActivity add = next(AddressActivity.class);
        // The same activity serves both adding and editing; its title tells which mode it is in.
        assertEquals("地址添加", text(add, R.id.mTitle));
        // Nothing typed: nothing is sent.
        add.findViewById(R.id.mRightTxt).performClick();
        // An empty detail keeps the editor open.
        assertFalse(add.isFinishing());

        type(add.findViewById(R.id.mAddressDetailEdt), "天目山路300号");
        add.findViewById(R.id.mRightTxt).performClick();
        await(add::isFinishing);
        JsonObject added = stored("serviceAddresses", "serviceAddress", "天目山路300号");
        // 101 is the user ID behind 13800000001.
        assertEquals(101, added.get("userID").getAsLong());
        // A typed new address becomes the default here, and the old default loses its flag.
        assertTrue(added.get("isDefault").getAsBoolean());
        assertFalse(stored("serviceAddresses", "serviceAddress", "文三路100号").get("isDefault").getAsBoolean());
        // The user's default address is updated both on the server and in the app's doctor
        // settings.
        assertEquals("天目山路300号", stored("users", "userID", 101).get("defaultAddress").getAsString());
        assertEquals("天目山路300号", IUEApplication.getDoctorSetting().getDefaultAddress());
        result(add, list);
        // The new default goes first, and the other addresses keep their order.
        await(() -> texts(list.listView).equals("[ 默认 ]天目山路300号|文三路100号|西溪路200号|"));
    }

    @Test
    public void makesAnAddressTheDefault() throws Exception {
        AddressManagementActivity list = open("13800000001");
        // Row 1 is 西溪路200号, the address that is not the default.
        AddressActivity edit = edit(list, 1);
        assertEquals("地址修改", text(edit, R.id.mTitle));
        assertEquals("西溪路200号", text(edit, R.id.mRegionTxt));
        // The slip button switches this address to be the default.
        edit.findViewById(R.id.mSlipButton).performClick();
        edit.findViewById(R.id.mRightTxt).performClick();
        await(edit::isFinishing);
        assertTrue(stored("serviceAddresses", "serviceAddress", "西溪路200号").get("isDefault").getAsBoolean());
        assertFalse(stored("serviceAddresses", "serviceAddress", "文三路100号").get("isDefault").getAsBoolean());
        assertEquals("西溪路200号", stored("users", "userID", 101).get("defaultAddress").getAsString());
        result(edit, list);
        await(() -> texts(list.listView).equals("[ 默认 ]西溪路200号|文三路100号|"));
    }

    @Test
    public void deletesAnAddress() throws Exception {
        AddressManagementActivity list = open("13800000001");
        AddressActivity edit = edit(list, 1);
        // On an existing address, the operator area deletes it.
        edit.findViewById(R.id.mAddressOperaterRel).performClick();
        await(edit::isFinishing);
        // stored returns null once no record matches.
        assertEquals(null, stored("serviceAddresses", "serviceAddress", "西溪路200号"));
        result(edit, list);
        await(() -> texts(list.listView).equals("[ 默认 ]文三路100号|"));
    }

    @Test
    public void picksAPlaceOnTheMapForAnAddressWithoutCoordinates() throws Exception {
        // 13800000007's 解放路200号 has no coordinates: the map starts from the fix (39.915,116.404), nearest places first.
        AddressManagementActivity list = open("13800000007");
        // Row 0 is 解放路200号, the default address.
        AddressActivity edit = edit(list, 0);
        edit.findViewById(R.id.mRegionLiL).performClick();
        MapActivity map = next(MapActivity.class);
        ListView places = map.findViewById(R.id.mMapLV);
        await(() -> texts(places).startsWith("王府井百货大楼|北京市东城区王府井大街255号|故宫博物院|"));
        tap(places, "王府井百货大楼");
        result(map, edit);
        edit.findViewById(R.id.mRightTxt).performClick();
        await(edit::isFinishing);
        // The same record, 651, now holds the picked place's name and coordinates.
        JsonObject saved = stored("serviceAddresses", "serviceAddressID", 651);
        assertEquals("王府井百货大楼", saved.get("serviceAddress").getAsString());
        // Coordinates are compared with zero tolerance, so they must be stored exactly as the
        // place listed them.
        assertEquals(39.9142, saved.get("latitude").getAsDouble(), 0);
        assertEquals(116.4108, saved.get("longitude").getAsDouble(), 0);
        result(edit, list);
        // The edited address stays the default and now shows the place's name.
        await(() -> texts(list.listView).equals("[ 默认 ]王府井百货大楼|庆春路300号|"));
    }

    @Test
    public void addsAPlaceFoundBySearchingACity() throws Exception {
        AddressManagementActivity list = open("13800000001");
        list.findViewById(R.id.mRightImg).performClick();
        AddressActivity add = next(AddressActivity.class);
        add.findViewById(R.id.mRegionLiL).performClick();
        MapActivity map = next(MapActivity.class);
        // The search box opens the search screen on a touch-down, not on a click.
        touch(map.findViewById(R.id.mMapSearchEdt), MotionEvent.ACTION_DOWN, 10, 10);
        MapSearchActivity search = next(MapSearchActivity.class);
        search.findViewById(R.id.mMapSearchCitySelectReL).performClick();
        CitySelectActivity cities = next(CitySelectActivity.class);
        // The city list loads after the screen opens, so the tap is retried until 杭州市 appears.
        await(() -> tap(screen(cities), "杭州市"));
        result(cities, search);
        type(search.findViewById(R.id.mMapSearchEdt), "医院");
        ListView found = search.findViewById(R.id.mMapSearchLV);
        // Each found place shows its name followed by its street address.
        await(() -> texts(found).equals("杭州市第一人民医院|杭州市上城区浣纱路261号|浙江大学医学院附属第一医院|杭州市上城区庆春路79号|"));
        tap(found, "浙江大学医学院附属第一医院");
        // Results go back one screen at a time: from search to map, then from map to the address
        // editor.
        result(search, map);
        result(map, add);
        add.findViewById(R.id.mRightTxt).performClick();
        await(add::isFinishing);
        JsonObject saved = stored("serviceAddresses", "serviceAddress", "浙江大学医学院附属第一医院");
        assertEquals(30.2555, saved.get("latitude").getAsDouble(), 0);
        assertEquals(120.1780, saved.get("longitude").getAsDouble(), 0);
        result(add, list);
        // Adding a place from the map also makes it the default.
        await(() -> texts(list.listView).equals("[ 默认 ]浙江大学医学院附属第一医院|文三路100号|西溪路200号|"));
    }

    private static AddressManagementActivity open(String phone) throws InterruptedException {
        openSetting(phone, "地址管理");
        AddressManagementActivity list = next(AddressManagementActivity.class);
        // Each test user starts with two addresses, so this waits for both rows.
        await(() -> list.listView.getChildCount() == 2);
        return list;
    }

    /** Taps the edit mark of a row. */
    private static AddressActivity edit(AddressManagementActivity list, int row) throws InterruptedException {
        // The edit mark is a view inside the row, found by ID within that row's child view.
        list.listView.getChildAt(row).findViewById(R.id.mAddressEditorLayout).performClick();
        return next(AddressActivity.class);
    }
}
