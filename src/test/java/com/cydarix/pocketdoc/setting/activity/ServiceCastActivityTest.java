/*
 * Walks doctor 101's path to the clinic fee screen, then checks how it loads, refuses bad input,
 * saves to the server's servicePrices and hands the fee back to AddClinicActivity. Holding the
 * server state's lock stops the server from answering, which lets the test catch the screen before
 * its fee arrives. clinicPrice and edits read the stored fee and the shown input boxes.
 */
package com.cydarix.pocketdoc.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.visitscheduling.activity.AddClinicActivity;
import com.cydarix.pocketdoc.visitscheduling.activity.ClinicActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The clinic fee of doctor 13800000001 (101: 50 yuan for 30 minutes), from 有医 → 排班 → + → 服务费用. */
public class ServiceCastActivityTest extends JobTest {

    @Test
    public void savesTheClinicFeeANewScheduleShows() throws Exception {
        MainActivity main = logIn("13800000001", "123456", MainActivity.class);
        main.findViewById(R.id.mMainVisitTab).performClick();
        await(() -> tap(screen(main), "排班"));
        ClinicActivity clinic = next(ClinicActivity.class);
        clinic.findViewById(R.id.mRightImg).performClick();
        AddClinicActivity add = next(AddClinicActivity.class);
        add.findViewById(R.id.mClinicFeeLiL).performClick();
        ServiceCastActivity fee;
        // While the lock is held, the fee request cannot be answered, so the save below runs
        // before anything has loaded.
        synchronized (server.state()) { // the server answers no call meanwhile
            fee = next(ServiceCastActivity.class);
            // Saving before the fee has loaded does nothing.
            fee.findViewById(R.id.mRightTxt).performClick();
            assertFalse(fee.isFinishing());
        }
        // Two shown boxes once loaded: minutes first, then price, in layout order.
        await(() -> edits(screen(fee)).size() == 2);
        List<EditText> rows = edits(screen(fee));
        assertEquals("30", rows.get(0).getText().toString());
        assertEquals("50", rows.get(1).getText().toString());

        // Not a number: nothing is sent.
        type(rows.get(0), "半小时");
        // Minutes that are not a number keep the screen open, and no new price is stored.
        fee.findViewById(R.id.mRightTxt).performClick();
        assertFalse(fee.isFinishing());

        type(rows.get(0), "45");
        type(rows.get(1), "60.5");
        fee.findViewById(R.id.mRightTxt).performClick();
        // A valid save closes the screen; clinicPrice then reads the stored Clinic row.
        await(fee::isFinishing);
        JsonObject price = clinicPrice(101);
        assertEquals(45, price.get("onceTime").getAsInt());
        assertEquals(60.5, price.get("servicePrice").getAsDouble(), 0);
        // The fee's result reaches AddClinicActivity, which shows 60.5 yuan as "60元" while the
        // edit box below keeps "60.5".
        result(fee, add);
        await(() -> text(add, R.id.mClinicFeeTxt).equals("60元/45分钟"));

        // Opened again, the fee shows in full, and a save without an edit keeps it.
        add.findViewById(R.id.mClinicFeeLiL).performClick();
        ServiceCastActivity again = next(ServiceCastActivity.class);
        await(() -> edits(screen(again)).size() == 2);
        assertEquals("60.5", edits(screen(again)).get(1).getText().toString());
        // A save with no edits leaves the stored price at 60.5.
        again.findViewById(R.id.mRightTxt).performClick();
        await(again::isFinishing);
        assertEquals(60.5, clinicPrice(101).get("servicePrice").getAsDouble(), 0);
    }

    private static List<EditText> edits(View v) {
        // Depth-first, so boxes come in layout order; hidden boxes are left out, though their
        // children are still visited.
        List<EditText> list = new ArrayList<>();
        if (v instanceof EditText && v.isShown()) list.add((EditText) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) list.addAll(edits(((ViewGroup) v).getChildAt(i)));
        return list;
    }

    private JsonObject clinicPrice(long userId) {
        // Returns a copy of user 101's first row with service type Clinic, or null if none.
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("servicePrices"))
                if (e.getAsJsonObject().get("userID").getAsLong() == userId && e.getAsJsonObject().get("serviceTypeID").getAsString().equals("Clinic"))
                    return e.getAsJsonObject().deepCopy();
        }
        return null;
    }
}
