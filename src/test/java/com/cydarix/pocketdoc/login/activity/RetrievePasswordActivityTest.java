/*
 * Walks the forgotten-password path for the second seeded doctor. It opens the reset screen from
 * the login screen's forgot-password link, requests a code, reads that code from the server's
 * state, sets a new password, and waits for the screen to close. The same login activity, still
 * alive behind it, then signs in with the new password to prove the stored change.
 */
package com.cydarix.pocketdoc.login.activity;

import static org.junit.Assert.assertEquals;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Forgotten password, from the login screen: the texted code resets it; then the new password logs in. */
public class RetrievePasswordActivityTest extends JobTest {
    private static final String PHONE = "13800000002";

    @Test
    public void resetPasswordLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.mLoginForgetPasswordTxt).performClick();
        RetrievePasswordActivity retrieve = next(RetrievePasswordActivity.class);
        type(retrieve.findViewById(R.id.mRetrievePasswordPhoneEdt), PHONE);
        retrieve.findViewById(R.id.mRetrieveValidationBtn).performClick();
        // The countdown text shows the code request has gone out, so the code can then be found in
        // the server's state.
        await(() -> text(retrieve, R.id.mRetrieveValidationBtn).endsWith("秒后重发"));
        type(retrieve.findViewById(R.id.mRetrieveValidationEdt), code(PHONE));
        type(retrieve.findViewById(R.id.mRetrievePasswordEdt), "newpass99");
        retrieve.findViewById(R.id.mRetrievePasswordBtn).performClick();
        // The screen finishing means the reset succeeded; only then is the stored password
        // checked.
        await(retrieve::isFinishing);
        assertEquals("newpass99", stored("users", "userName", PHONE).get("password").getAsString());

        // The original login activity is reused, since the reset screen returns to it.
        signIn(login, PHONE, "newpass99");
        next(MainActivity.class);
    }
}
