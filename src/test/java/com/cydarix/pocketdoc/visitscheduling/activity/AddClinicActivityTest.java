/*
 * Adds schedules for tomorrow as doctor 107. The first test checks the default address and fee,
 * shows that a zero duration is refused and one hour is accepted, saves, and checks the new slots
 * on screen and on the server. The second picks the other address from the address list and checks
 * that the saved schedule uses it.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.NumberPicker;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.AddressManagementActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 排班 → tomorrow → +: a schedule from 09:00, cut into slots of the doctor's 30 minutes, at the default address or one picked from 地址管理. */
public class AddClinicActivityTest extends VisitJobTest {

    @Test
    public void addsAScheduleForTheDayChosen() throws Exception {
        ClinicActivity clinic = openClinic();
        tapDay(clinic, 1);
        // Tomorrow must be selected and loaded before + is pressed, so the new schedule is made
        // for that day.
        await(() -> texts(clinic.listView).equals("15:00|已确认|解放路200号|"));
        clinic.findViewById(R.id.mRightImg).performClick();
        AddClinicActivity add = next(AddClinicActivity.class);
        await(() -> text(add, R.id.mClinicAddTxt).replace("\n", "").equals("浙江省杭州市上城区解放路200号"));
        assertEquals("80元/30分钟", text(add, R.id.mClinicFeeTxt));

        // 0 hours 0 minutes is refused, the 2 hours stay.
        chooseDuration(add, 0, 0);
        await(() -> "持续时间至少为30分钟".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2小时", text(add, R.id.mClinicLastTxt));
        chooseDuration(add, 1, 0);
        await(() -> text(add, R.id.mClinicLastTxt).equals("1小时"));

        add.findViewById(R.id.mRightTxt).performClick();
        await(add::isFinishing);
        result(add, clinic);
        // One hour in the doctor's 30-minute slots gives two new slots, 09:00 and 09:30, listed
        // before the existing 15:00.
        await(() -> texts(clinic.listView).equals("09:00|无预约|解放路200号|09:30|无预约|解放路200号|15:00|已确认|解放路200号|"));
        List<JsonObject> added = new ArrayList<>();
        // Doctor 107's entries without an orderID are the unbooked slots, which are what the count
        // counts.
        for (JsonElement e : server.state().getAsJsonArray("clinicSchedules"))
            if (e.getAsJsonObject().get("doctorID").getAsLong() == 107 && !e.getAsJsonObject().has("orderID"))
                added.add(e.getAsJsonObject());
        assertEquals(4, added.size()); // today's two free slots and the new two
        // Index 3 relies on the server array keeping insertion order, so the second new slot,
        // 09:30, comes last.
        assertEquals(day(1) + " 09:30:00", added.get(3).get("beginTime").getAsString());
        assertEquals(80.0, added.get(3).get("servicePrice").getAsDouble(), 0);
    }

    @Test
    public void schedulesAtAnAddressPickedFromTheDoctorsList() throws Exception {
        ClinicActivity clinic = openClinic();
        tapDay(clinic, 1);
        await(() -> clinic.findViewById(R.id.mRightImg).isShown());
        clinic.findViewById(R.id.mRightImg).performClick();
        AddClinicActivity add = next(AddClinicActivity.class);
        await(() -> text(add, R.id.mClinicAddTxt).replace("\n", "").equals("浙江省杭州市上城区解放路200号"));
        add.findViewById(R.id.mClinicAddressLiL).performClick();
        AddressManagementActivity addresses = next(AddressManagementActivity.class);
        await(() -> tap(screen(addresses), "庆春路300号"));
        // The tapped address comes back to the add screen, whose address text then shows it in
        // full with province, city and district.
        result(addresses, add);
        assertEquals("浙江省杭州市上城区庆春路300号", text(add, R.id.mClinicAddTxt).replace("\n", ""));

        add.findViewById(R.id.mRightTxt).performClick();
        await(add::isFinishing);
        // The new schedule is found by its begin time, tomorrow at 09:00, where an added schedule
        // starts.
        assertEquals("庆春路300号", stored("clinicSchedules", "beginTime", day(1) + " 09:00:00").get("serviceAddress").getAsString());
    }

    /** 持续时间: turns the two pickers and confirms. */
    private static void chooseDuration(AddClinicActivity add, int hours, int halfHours) {
        // halfHours goes to the second picker as given; hours 1 and halfHours 0 show as 1小时.
        add.findViewById(R.id.mClinicLastLiL).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.mFirstPicker)).setValue(hours);
        ((NumberPicker) dialog.findViewById(R.id.mSecondPicker)).setValue(halfHours);
        tap(dialog.getWindow().getDecorView(), "确定");
    }
}
