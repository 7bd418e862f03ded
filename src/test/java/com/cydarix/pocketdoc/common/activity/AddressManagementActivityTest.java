package com.cydarix.pocketdoc.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * The service addresses of doctor 13800000001 (101: 文三路100号, the default, and 西溪路200号), from 设置 → 地址管理. The map
 * stand-in finds no places, so a new address is the typed detail.
 */
public class AddressManagementActivityTest extends JobTest {

    @Test
    public void listsTheAddressesMarkingTheDefault() throws Exception {
        AddressManagementActivity list = open();
        assertEquals("[ 默认 ]文三路100号|西溪路200号|", texts(list.listView));
    }

    @Test
    public void addsATypedAddressAsTheNewDefault() throws Exception {
        AddressManagementActivity list = open();
        list.findViewById(R.id.mRightImg).performClick();
        AddressActivity add = next(AddressActivity.class);
        assertEquals("地址添加", text(add, R.id.mTitle));
        // Nothing typed: nothing is sent.
        add.findViewById(R.id.mRightTxt).performClick();
        assertFalse(add.isFinishing());

        type(add.findViewById(R.id.mAddressDetailEdt), "天目山路300号");
        add.findViewById(R.id.mRightTxt).performClick();
        await(add::isFinishing);
        JsonObject added = stored("serviceAddresses", "serviceAddress", "天目山路300号");
        assertEquals(101, added.get("userID").getAsLong());
        assertTrue(added.get("isDefault").getAsBoolean());
        assertFalse(stored("serviceAddresses", "serviceAddress", "文三路100号").get("isDefault").getAsBoolean());
        assertEquals("天目山路300号", stored("users", "userID", 101).get("defaultAddress").getAsString());
        assertEquals("天目山路300号", IUEApplication.getDoctorSetting().getDefaultAddress());
        result(add, list);
        await(() -> texts(list.listView).equals("[ 默认 ]天目山路300号|文三路100号|西溪路200号|"));
    }

    @Test
    public void makesAnAddressTheDefault() throws Exception {
        AddressManagementActivity list = open();
        AddressActivity edit = edit(list, 1);
        assertEquals("地址修改", text(edit, R.id.mTitle));
        assertEquals("西溪路200号", text(edit, R.id.mRegionTxt));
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
        AddressManagementActivity list = open();
        AddressActivity edit = edit(list, 1);
        edit.findViewById(R.id.mAddressOperaterRel).performClick();
        await(edit::isFinishing);
        assertEquals(null, stored("serviceAddresses", "serviceAddress", "西溪路200号"));
        result(edit, list);
        await(() -> texts(list.listView).equals("[ 默认 ]文三路100号|"));
    }

    private static AddressManagementActivity open() throws InterruptedException {
        openSetting("13800000001", "地址管理");
        AddressManagementActivity list = next(AddressManagementActivity.class);
        await(() -> list.listView.getChildCount() == 2);
        return list;
    }

    /** Taps the edit mark of a row. */
    private static AddressActivity edit(AddressManagementActivity list, int row) throws InterruptedException {
        list.listView.getChildAt(row).findViewById(R.id.mAddressEditorLayout).performClick();
        return next(AddressActivity.class);
    }
}
