/*
 * Opens the all-orders screen from doctor 107's visit tab and checks today's confirmed and booked
 * orders under their state tabs. It then switches the title filter to upcoming orders and cancels
 * tomorrow's confirmed order through the confirmation dialog. Afterwards the list is empty and
 * order 707 is stored as DoctorCancel.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 有医 → 查看全部订单: the orders of today, past days or days to come, by state. */
public class OrderInfoActivityTest extends VisitJobTest {

    @Test
    public void listsOrdersByDayAndStateAndCancelsOneOnConfirmation() throws Exception {
        MainActivity main = openVisitTab();
        tap(screen(main), "查看全部订单");
        OrderInfoActivity info = next(OrderInfoActivity.class);
        // 今日订单 · 待服务, then 待确认.
        await(() -> texts(screen(info)).contains(day(0) + "|已确认|陈静|09:30|浙江省杭州市上城区解放路200号|取消订单|完成服务|"));
        tap(screen(info), "待确认");
        await(() -> texts(screen(info)).contains(day(0) + "|已预约|赵敏|09:00|浙江省杭州市上城区解放路200号|拒绝订单|接收订单|"));

        info.findViewById(R.id.mTitle).performClick();
        // The popup entry is tapped inside the wait, so the tap happens only once the popup's
        // content holds it.
        await(() -> tap(info.filterPopup.getContentView(), "预约订单"));
        assertEquals("预约订单", text(info, R.id.mTitle));
        // A confirmed order to come can only be cancelled.
        await(() -> texts(screen(info)).contains(day(1) + "|已确认|赵敏|15:00|浙江省杭州市上城区解放路200号|取消订单|"));
        tap(screen(info), "取消订单");
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.getWindow().getDecorView(), "确认");
        await(() -> texts(screen(info)).contains("亲，您还没有订单|"));
        assertEquals("DoctorCancel", stored("clinicSchedules", "orderID", 707).get("orderState").getAsString());
    }
}
