/*
 * Runs registration for a number that has no user yet. Requesting a code starts the button's
 * countdown, and the code is then read from the server's state. A wrong code must be refused
 * without creating a user. With the right code, the app opens ApplyDoctorActivity, and the new
 * user is stored as unRegister with the chosen password and becomes the app's current user.
 */
package com.cydarix.pocketdoc.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Registration: the server texts a code (read here from its state, as a person reads the message); a wrong code is refused, the right one registers. */
public class RegisteredActivityTest extends JobTest {
    /**
     * No seeded user has this number, which the assertNull after the wrong code relies on.
     */
    private static final String PHONE = "13900000009";

    @Test
    public void registersWithTheTextedCode() throws Exception {
        RegisteredActivity activity = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(activity.findViewById(R.id.mRegisteredPhoneEdt), PHONE);
        activity.findViewById(R.id.mRegisteredGetValidationBtn).performClick();
        // Waiting for the countdown label gives the code request time to reach the server before
        // the code is read from its state.
        await(() -> text(activity, R.id.mRegisteredGetValidationBtn).endsWith("秒后重发"));
        String code = code(PHONE);

        type(activity.findViewById(R.id.mRegisterpasswordEdt), "abc12345");
        activity.findViewById(R.id.mRegisteredGreenChBox).performClick();
        // Chooses a code that can never match the real one: 111111 when the real code is 000000,
        // and 000000 otherwise.
        type(activity.findViewById(R.id.mRegisterValidationEdt), code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.mRegisteredBtn).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must leave no user record for the number.
        assertNull(stored("users", "userName", PHONE));

        type(activity.findViewById(R.id.mRegisterValidationEdt), code);
        activity.findViewById(R.id.mRegisteredBtn).performClick();
        ApplyDoctorActivity apply = next(ApplyDoctorActivity.class);
        assertTrue(apply.getIntent().getBooleanExtra("passdata", false));
        JsonObject user = stored("users", "userName", PHONE);
        assertEquals("abc12345", user.get("password").getAsString());
        assertEquals("unRegister", user.get("registerState").getAsString());
        // The application's userId is the new user's id, so the app is signed in as the user who
        // just registered.
        assertEquals(user.get("userID").getAsLong(), IUEApplication.userId);
    }
}
