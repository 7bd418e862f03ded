/*
 * Checks the login screen's three outcomes on a freshly built LoginActivity: input refused before
 * any request is made, a password refused by the server, and a successful sign-in. Each case reads
 * the server's tokens map, which maps each issued token to a user id, to tell whether a login
 * actually reached the server.
 */
package com.cydarix.pocketdoc.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends JobTest {
    private LoginActivity login;

    @Before
    public void open() {
        // Each test gets a new, fully set-up activity, so the button state left by one case cannot
        // carry into the next.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void anEmptyOrMalformedNameIsRefusedByTheScreen() {
        // An empty name and a name that is not a phone number are both refused locally, with the
        // same toast.
        for (String userName : new String[] {"", "李明"}) {
            signIn(login, userName, "123456");
            assertEquals("请输入有效的用户名和密码", ShadowToast.getTextOfLatestToast());
            // No login was started: the button is disabled only while one runs.
            assertTrue(login.submitButton.isEnabled());
        }
        // No token was issued for either attempt, which confirms that the check happened before
        // any request was sent.
        assertEquals(0, server.state().getAsJsonObject("tokens").size());
    }

    @Test
    public void aWrongPasswordIsRefusedByTheServer() throws Exception {
        signIn(login, "13800000001", "654321");
        // The server's refusal arrives asynchronously, so the toast is awaited.
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.submitButton.isEnabled());
        // No activity was started, so the app stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, server.state().getAsJsonObject("tokens").size());
    }

    @Test
    public void theRightPasswordOpensTheMainScreen() throws Exception {
        signIn(login, "13800000001", "123456");
        nextIntent(MainActivity.class);
        // The token the app now holds maps to user 101 on the server, which ties the session to
        // the right doctor.
        assertEquals(101, server.state().getAsJsonObject("tokens").get(IUEApplication.getToken()).getAsLong());
    }
}
