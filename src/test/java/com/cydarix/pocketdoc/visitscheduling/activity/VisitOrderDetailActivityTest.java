/*
 * Opens doctor 107's order for patient 陈静 from the visit tab and checks its detail rows. It then
 * asks the server to set up a call, views the order history tab, and completes the service,
 * checking that the server records each step.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import static org.junit.Assert.assertEquals;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 有医 → an order of today: its detail and history, a call to the patient, and the service completed. */
public class VisitOrderDetailActivityTest extends VisitJobTest {

    @Test
    public void showsAnOrderCallsThePatientAndCompletesIt() throws Exception {
        MainActivity main = openVisitTab();
        tap(screen(main), "患者:陈静");
        VisitOrderDetailActivity detail = next(VisitOrderDetailActivity.class);
        // ¥80.0 for 30 minutes is the doctor's fee per slot.
        await(() -> texts(screen(detail)).contains(day(0) + " 09:30:00|用户姓名　:|陈静|订单金额　:|¥80.0|服务时长　:|30分钟|坐诊地址　:|浙江省杭州市上城区解放路200号|取消订单|完成服务|"));

        // The server phones the doctor and puts the call through to the patient.
        detail.findViewById(R.id.mRightImg).performClick();
        await(() -> "请等待一会儿，会有电话呼入".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject call = server.state().getAsJsonArray("calls").get(0).getAsJsonObject();
        assertEquals(302, call.get("userID").getAsLong());
        assertEquals(702, call.get("orderID").getAsLong());

        // 订单状态: the order's history, latest first.
        tap(screen(detail), "订单状态");
        await(() -> texts(screen(detail)).contains("医生确认|" + day(-2) + " 09:00:00|病人预约|" + day(-3) + " 11:00:00|"));

        // The detail tab is switched back first because the 完成服务 button sits on it, not on the
        // history tab.
        tap(screen(detail), "订单详情");
        tap(screen(detail), "完成服务");
        await(detail::isFinishing);
        assertEquals("DoctorComplete", stored("clinicSchedules", "orderID", 702).get("orderState").getAsString());
    }
}
