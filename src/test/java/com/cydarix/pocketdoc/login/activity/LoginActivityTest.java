package com.cydarix.pocketdoc.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String userName, String password) {
        type(login.findViewById(R.id.mLoginUserNameEdt), userName);
        type(login.findViewById(R.id.mLoginPasswordEdt), password);
        login.findViewById(R.id.mLoginSubmitBtn).performClick();
    }

    @Test
    public void anEmptyOrMalformedNameIsRefusedByTheScreen() {
        for (String userName : new String[] {"", "李明"}) {
            submit(userName, "123456");
            assertEquals("请输入有效的用户名和密码", ShadowToast.getTextOfLatestToast());
            // No login was started: the button is disabled only while one runs.
            assertTrue(login.submitButton.isEnabled());
        }
        assertEquals(0, server.state().getAsJsonObject("tokens").size());
    }

    @Test
    public void aWrongPasswordIsRefusedByTheServer() throws Exception {
        submit("13800000001", "654321");
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.submitButton.isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, server.state().getAsJsonObject("tokens").size());
    }

    @Test
    public void theRightPasswordOpensTheMainScreen() throws Exception {
        submit("13800000001", "123456");
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(101, server.state().getAsJsonObject("tokens").get(IUEApplication.getToken()).getAsLong());
    }
}
