/*
 * Opens OrderReceivingActivity for the 心悸 question (order 402) from two sides. The member who sent
 * it sees the question fields with no accept button, but with the document image and the upload
 * image. The lead reaches it from the 新订单 list behind the main screen's cloud image and sees no
 * upload image. The lead then accepts, and the server records the order as LeadAccept with the
 * lead's ID.
 */
package com.cydarix.pocketdoc.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.CloudJobTest;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.ServiceState;
import com.google.gson.JsonObject;

import org.junit.Test;

/** 咨询信息: a question sent to the cloud, as its ordinary member sees it and as a lead takes it on from 新订单. */
public class OrderReceivingActivityTest extends CloudJobTest {

    @Test
    public void memberSeesTheQuestionItSent() throws Exception {
        // The row's title is also the tap target that opens the question.
        tapInRow(page(openCloud(MEMBER), ServiceState.Coordination), "心悸", "心悸");
        OrderReceivingActivity question = next(OrderReceivingActivity.class);
        await(() -> texts(screen(question)).contains("咨询信息|病名|心悸|症状描述|夜间心悸，每次持续数分钟。|初步诊断|心律失常|处置|动态心电图检查|"));
        assertEquals(View.GONE, question.findViewById(R.id.mOrderecevingBtn).getVisibility());
        assertTrue(question.findViewById(R.id.mDiagnosisImg).isShown());
        assertTrue(question.findViewById(R.id.mRightImg).isShown());
    }

    @Test
    public void leadTakesOnANewOrder() throws Exception {
        MainActivity main = openCloud(LEAD);
        main.findViewById(R.id.mCoordinationCloudImg).performClick();
        LeadOrderActivity orders = next(LeadOrderActivity.class);
        // A new-order row shows its title, time and fee.
        await(() -> texts(screen(orders)).contains("新订单|心悸|2026-12-09 11:00|200.0|"));
        assertTrue(tap(screen(orders), "心悸"));
        OrderReceivingActivity question = next(OrderReceivingActivity.class);
        await(() -> texts(screen(question)).contains("病名|心悸|症状描述|夜间心悸，每次持续数分钟。|"));
        assertEquals(View.GONE, question.findViewById(R.id.mRightImg).getVisibility());

        question.findViewById(R.id.mOrderecevingBtn).performClick();
        next(MainActivity.class);
        JsonObject order = stored("cloudOrders", "orderID", 402);
        assertEquals("LeadAccept", order.get("orderState").getAsString());
        // 105 is the lead's doctor ID, just as 106 is the member's.
        assertEquals(105, order.get("leadID").getAsLong());
    }
}
