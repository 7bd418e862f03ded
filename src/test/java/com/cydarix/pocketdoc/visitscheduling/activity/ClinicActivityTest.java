/*
 * Exercises doctor 107's schedule screen. It lists today's slots and other days' slots, deletes a
 * free slot from its long-press popup, and cancels a booked slot's order from its detail screen,
 * after which the list reloads. Each test starts from openClinic, so the list already holds
 * today's five rows.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.setting.activity.AppointDetailActivity;

import org.junit.Test;

/** 有医 → 排班: the week calendar and the slots of the chosen day. */
public class ClinicActivityTest extends VisitJobTest {

    @Test
    public void showsTheSlotsOfTheDayTapped() throws Exception {
        ClinicActivity clinic = openClinic();
        assertEquals("09:00|已预约|解放路200号|09:30|已确认|解放路200号|10:00|已就诊|解放路200号|10:30|无预约|解放路200号|11:00|无预约|解放路200号|",
                texts(clinic.listView));
        // Schedules are added from tomorrow on.
        assertEquals(View.INVISIBLE, clinic.findViewById(R.id.mRightImg).getVisibility());

        // Day 1 is tomorrow, which has one confirmed 15:00 slot and, unlike today, allows adding,
        // so the + image becomes visible.
        tapDay(clinic, 1);
        await(() -> texts(clinic.listView).equals("15:00|已确认|解放路200号|"));
        assertEquals(View.VISIBLE, clinic.findViewById(R.id.mRightImg).getVisibility());

        // Day 3 has no slots in the data, so the empty-list message is shown.
        tapDay(clinic, 3);
        await(() -> texts(screen(clinic)).contains("您还没有排班|"));
    }

    @Test
    public void deletesAFreeSlotByLongPress() throws Exception {
        ClinicActivity clinic = openClinic();
        // A booked slot can't be deleted.
        clinic.listView.getChildAt(0).performLongClick();
        assertFalse(clinic.popupDialog.isShowing());

        // Row 3 is the free 10:30 slot; deleting it leaves four rows and removes schedule 604 from
        // the server.
        clinic.listView.getChildAt(3).performLongClick();
        assertTrue(clinic.popupDialog.isShowing());
        await(() -> tap(clinic.popupDialog.getWindow().getDecorView(), "刪除排班"));
        await(() -> clinic.listView.getCount() == 4);
        assertEquals("09:00|已预约|解放路200号|09:30|已确认|解放路200号|10:00|已就诊|解放路200号|11:00|无预约|解放路200号|", texts(clinic.listView));
        assertNull(stored("clinicSchedules", "clinicScheduleDetailID", 604));
    }

    @Test
    public void opensABookedSlotAndCancelsItsOrder() throws Exception {
        ClinicActivity clinic = openClinic();
        clinic.listView.performItemClick(clinic.listView.getChildAt(0), 0, 0);
        AppointDetailActivity detail = next(AppointDetailActivity.class);
        // The detail date drops the year: substring(5) keeps MM-dd of yyyy-MM-dd.
        await(() -> texts(screen(detail)).contains("坐诊服务|" + day(0).substring(5) + " 09:00|赵敏|13900000001|地址|杭州市解放路200号|取消订单|接收订单|"));

        tap(screen(detail), "取消订单");
        await(detail::isFinishing);
        assertEquals("DoctorCancel", stored("clinicSchedules", "orderID", 701).get("orderState").getAsString());
        // The schedule screen is told to load the day again.
        await(() -> texts(clinic.listView).startsWith("09:00|已取消|"));
    }
}
