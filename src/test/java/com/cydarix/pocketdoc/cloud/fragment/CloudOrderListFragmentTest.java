/*
 * Tests the rows of the 协同云 tab. The list test counts 3 orders on 协同 and 5 on 全部 for the member
 * and checks the text of the top rows. The action tests tap a row control, accept the 确认操作 dialog
 * through confirm, and check the server's state, such as call requests or the order's new state,
 * along with the list shrinking. The last test has the lead's acceptance arrive as a server push
 * while the member's list is open, and checks that it is shown and kept through CloudOrderPushDao.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.CloudJobTest;
import com.cydarix.pocketdoc.db.CloudOrderPush;
import com.cydarix.pocketdoc.db.CloudOrderPushDao;
import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.ServiceState;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The 协同云 tab of the main screen: its 协同 and 全部 pages of cloud orders and the actions of a row. */
public class CloudOrderListFragmentTest extends CloudJobTest {

    @Test
    public void listsTheOrdersInCoordinationAndAll() throws Exception {
        MainActivity main = openCloud(MEMBER);
        ListView coordination = page(main, ServiceState.Coordination);
        // 协同 holds the three orders not yet concluded, 401 to 403; 全部 adds 404 and 405.
        assertEquals(3, coordination.getCount());
        // startsWith leaves the rest of the row unchecked.
        assertTrue(texts(coordination.getChildAt(0)).startsWith("高血压|沟通中|心血管协同云|患者：赵敏|￥200.0|2026-12-10|云上医生：陈刚|联系医生|联系患者|"));
        assertTrue(tap(main.findViewById(R.id.mCoordinationCloudTabLiL), "全部"));
        ListView all = page(main, ServiceState.AllService);
        assertEquals(5, all.getCount());
        assertTrue(texts(all.getChildAt(0)).startsWith("心律不齐|协同完成|"));
        // A finished row ends with both conclusion links.
        assertTrue(texts(all.getChildAt(0)).endsWith("云医结论|协同结论|"));
    }

    @Test
    public void callsTheCloudDoctorAndThePatient() throws Exception {
        ListView list = page(openCloud(MEMBER), ServiceState.Coordination);
        tapInRow(list, "高血压", "联系医生");
        confirm();
        // The toast is awaited because the call request is answered after the tap.
        await(() -> "请等待一会儿，会有电话呼入".equals(ShadowToast.getTextOfLatestToast()));
        // Calling the doctor sends the lead's ID, 105.
        assertEquals(105, lastCall().get("userID").getAsLong());
        tapInRow(list, "高血压", "联系患者");
        confirm();
        // The second request is awaited by count, because the toast from the first call would
        // already match.
        await(() -> calls().size() == 2);
        // Calling the patient sends the patient's ID along with the order and the calling member,
        // 106.
        assertEquals(301, lastCall().get("userID").getAsLong());
        assertEquals(403, lastCall().get("orderID").getAsLong());
        assertEquals(106, lastCall().get("doctorID").getAsLong());
    }

    @Test
    public void memberCancelsAQuestionNoLeadHasTakenOn() throws Exception {
        ListView list = page(openCloud(MEMBER), ServiceState.Coordination);
        tapInRow(list, "心悸", "取消协同");
        confirm();
        // Cancelling 402 drops it from 协同, so the list goes from 3 rows to 2.
        await(() -> list.getCount() == 2);
        assertEquals("DoctorCancel", stored("cloudOrders", "orderID", 402).get("orderState").getAsString());
    }

    @Test
    public void leadCancelsAConsultation() throws Exception {
        ListView list = page(openCloud(LEAD), ServiceState.Coordination);
        // The lead's rows name the coordinating member rather than the cloud doctor.
        assertTrue(texts(list.getChildAt(0)).contains("协同医生：孙丽|"));
        tapInRow(list, "高血压", "取消咨询");
        confirm();
        // The lead has only 403 on 协同, so after cancelling it the empty-list text shows.
        await(() -> list.getCount() == 0 && texts(list.getRootView()).contains("亲，您当天没有订单|"));
        assertEquals("LeadCancel", stored("cloudOrders", "orderID", 403).get("orderState").getAsString());
    }

    @Test
    public void anOrderChangeTheServerPushesIsKeptAndShown() throws Exception {
        ListView list = page(openCloud(MEMBER), ServiceState.Coordination);
        // Waits until the member's app is connected, so the push has somewhere to go.
        await(() -> server.online(106));
        // The lead takes order 402 on, from the lead's own app (here the same service class, on its own thread).
        new Thread(() -> new CoordinationCloudService().acceptCloudOrderLead(402, 105)).start();
        // The member's list shows the new state without the test refreshing it.
        await(() -> texts(list).contains("心悸|沟通中|"));
        // It is kept as an unseen change of the order.
        boolean kept = false;
        // |= runs over all unseen changes, so the order in which they are stored does not matter.
        for (CloudOrderPush unseen : CloudOrderPushDao.queryAll())
            kept |= unseen.getOrderID() == 402 && unseen.getOrderState() == OrderState.LeadAccept;
        assertTrue(kept);
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认操作|"));
        // Only the dialog's positive button carries out the action.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private JsonArray calls() {
        synchronized (server.state()) {
            // A deep copy is taken under the lock, so reading it afterwards cannot race with the
            // server adding calls.
            return server.state().getAsJsonArray("calls").deepCopy();
        }
    }

    private JsonObject lastCall() {
        JsonArray calls = calls();
        // The last entry is the newest request.
        return calls.get(calls.size() - 1).getAsJsonObject();
    }
}
