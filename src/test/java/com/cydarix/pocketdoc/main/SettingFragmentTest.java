/*
 * Opens 电话客服 from the settings of doctor 101 and checks the confirmation dialog's message and
 * button labels. After confirming, the test waits for the next activity the application starts.
 * That activity must be a dial intent that carries the service number as a tel: URI.
 */
package com.cydarix.pocketdoc.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.cydarix.pocketdoc.JobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 设置 → 电话客服: once confirmed, the dialer opens with the customer-service number. */
public class SettingFragmentTest extends JobTest {

    @Test
    public void callsCustomerService() throws Exception {
        openSetting("13800000001", "电话客服");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The whole dialog text is compared, message first and then the positive and negative
        // labels, so any change of wording fails here.
        assertEquals("是否拨打客服|确认|取消|", texts(ask.getWindow().getDecorView()));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] dial = new Intent[1];
        // Robolectric only records started activities; the first one found is kept in the array
        // for the checks below.
        await(() -> (dial[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:4000-000-000", dial[0].getDataString());
    }
}
