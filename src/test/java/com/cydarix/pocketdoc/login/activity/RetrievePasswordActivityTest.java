package com.cydarix.pocketdoc.login.activity;

import static org.junit.Assert.assertEquals;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.main.MainActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password, from the login screen: the texted code resets it; then the new password logs in and the old one is refused. */
public class RetrievePasswordActivityTest extends JobTest {
    private static final String PHONE = "13800000002";

    @Test
    public void resetPasswordLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.mLoginForgetPasswordTxt).performClick();
        RetrievePasswordActivity retrieve = next(RetrievePasswordActivity.class);
        type(retrieve.findViewById(R.id.mRetrievePasswordPhoneEdt), PHONE);
        retrieve.findViewById(R.id.mRetrieveValidationBtn).performClick();
        await(() -> text(retrieve, R.id.mRetrieveValidationBtn).endsWith("秒后重发"));
        type(retrieve.findViewById(R.id.mRetrieveValidationEdt), code(PHONE));
        type(retrieve.findViewById(R.id.mRetrievePasswordEdt), "newpass99");
        retrieve.findViewById(R.id.mRetrievePasswordBtn).performClick();
        await(retrieve::isFinishing);
        assertEquals("newpass99", password(PHONE));

        type(login.findViewById(R.id.mLoginUserNameEdt), PHONE);
        type(login.findViewById(R.id.mLoginPasswordEdt), "123456");
        login.findViewById(R.id.mLoginSubmitBtn).performClick();
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()) && login.submitButton.isEnabled());
        type(login.findViewById(R.id.mLoginPasswordEdt), "newpass99");
        login.findViewById(R.id.mLoginSubmitBtn).performClick();
        next(MainActivity.class);
    }

    private String code(String phone) {
        synchronized (server.state()) {
            return server.state().getAsJsonObject("smsCodes").getAsJsonObject(phone).get("code").getAsString();
        }
    }

    private String password(String phone) {
        synchronized (server.state()) {
            for (JsonElement u : server.state().getAsJsonArray("users"))
                if (u.getAsJsonObject().get("userName").getAsString().equals(phone))
                    return u.getAsJsonObject().get("password").getAsString();
        }
        return null;
    }
}
