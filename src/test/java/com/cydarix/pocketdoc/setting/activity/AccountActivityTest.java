/*
 * Opens account security as doctor 101 and waits until the message server holds that doctor's
 * device. It then presses exit, follows the app to the main screen and then to the login screen,
 * and checks that the in-memory login state is cleared and the device record is gone.
 */
package com.cydarix.pocketdoc.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.login.activity.LoginActivity;
import com.cydarix.pocketdoc.main.MainActivity;

import org.junit.Test;

/** 设置 → 账户安全 of doctor 13800000001 (101, no pay password yet): logging out leads to the login screen. */
public class AccountActivityTest extends JobTest {

    @Test
    public void exitLogsOutToTheLoginScreen() throws Exception {
        openSetting("13800000001", "账户安全");
        AccountActivity account = next(AccountActivity.class);
        assertEquals("重置密码|设置支付密码|", texts(account.findViewById(R.id.mAccountContainView)));
        // The device row must be seen first, so the later check that it is absent proves the
        // logout removed it and not that it was never stored.
        await(() -> stored("devices", "userId", 101) != null);
        account.findViewById(R.id.mExitBtn).performClick();
        next(MainActivity.class);
        next(LoginActivity.class);
        assertFalse(IUEApplication.loggedIn);
        assertNull(IUEApplication.getDoctorSetting());
        // The message server is told: the device leaves the doctor's devices.
        await(() -> stored("devices", "userId", 101) == null);
    }
}
