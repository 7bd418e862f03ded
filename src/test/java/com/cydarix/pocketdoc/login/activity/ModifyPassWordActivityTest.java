/*
 * Runs the password change for doctor 101 from 设置 → 账户安全. Three bad submissions are each refused
 * with their own toast. A good one then closes the screen, updates the stored password, and allows
 * a login with the new password. submit fills all three fields before every click, so no attempt
 * depends on text left over from the previous one.
 */
package com.cydarix.pocketdoc.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.setting.activity.AccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 设置 → 账户安全 → 重置密码 of doctor 13800000001 (password 123456); the new password then logs in. */
public class ModifyPassWordActivityTest extends JobTest {

    @Test
    public void changesThePasswordThatThenLogsIn() throws Exception {
        openSetting("13800000001", "账户安全");
        AccountActivity account = next(AccountActivity.class);
        tap(screen(account), "重置密码");
        ModifyPassWordActivity modify = next(ModifyPassWordActivity.class);

        // Mismatched new passwords are refused by the screen itself, since the toast is read
        // without await.
        submit(modify, "123456", "abc12345", "abc12346");
        assertEquals("输入的两次新密码不一致", ShadowToast.getTextOfLatestToast());
        // Three letters fail the new-password rule even though both entries match.
        submit(modify, "123456", "abc", "abc");
        assertEquals("新密码不符合要求", ShadowToast.getTextOfLatestToast());
        // A wrong old password passes the local checks and is refused only by the server, hence
        // the await.
        submit(modify, "111111", "abc12345", "abc12345");
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the server's refusal so another attempt can be made.
        assertFalse(modify.isFinishing());

        submit(modify, "123456", "abc12345", "abc12345");
        await(modify::isFinishing);
        // The server's state holds the password as plain text, so it is compared directly.
        assertEquals("abc12345", stored("users", "userID", 101).get("password").getAsString());
        // logIn reaching MainActivity with the new password shows that the change took effect for
        // sign-in.
        logIn("13800000001", "abc12345", MainActivity.class);
    }

    private static void submit(ModifyPassWordActivity modify, String old, String password, String again) {
        type(modify.findViewById(R.id.mModifyOldPasswordEdt), old);
        type(modify.findViewById(R.id.mModifyNewPasswordEdt), password);
        type(modify.findViewById(R.id.mModifyNewPasswordAgainEdt), again);
        modify.findViewById(R.id.mModifySubmitBtn).performClick();
    }
}
