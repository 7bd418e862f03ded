/*
 * Takes doctor 104 from account security to the forgotten pay password screen and requests a code.
 * A wrong code is refused and the right one is accepted. A new six-digit pay password is then set,
 * and the test checks that the server stored it and dropped the used code.
 */
package com.cydarix.pocketdoc.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.setting.activity.AccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A forgotten pay password, reset from 账户安全 with the code texted to the doctor's phone. */
public class ForgetPayPasswordActivityTest extends WalletJobTest {
    private static final String PHONE = "13800000004";

    @Test
    public void theTextedCodeLetsANewPayPasswordBeSet() throws Exception {
        openSetting(PHONE, "账户安全");
        AccountActivity account = next(AccountActivity.class);
        await(() -> tap(screen(account), "重置支付密码"));
        ForgetPayPasswordActivity forget = next(ForgetPayPasswordActivity.class);
        assertEquals(PHONE, text(forget, R.id.mForgetPhoneTxt));
        forget.findViewById(R.id.mForgetValidationBtn).performClick();
        // The button turning into a countdown shows the code request was accepted.
        await(() -> text(forget, R.id.mForgetValidationBtn).endsWith("秒后重发"));

        // Appending a 0 to the real code makes one that cannot match, which exercises the
        // wrong-code path.
        type(forget.findViewById(R.id.mForgetValidationEdt), code(PHONE) + "0");
        forget.findViewById(R.id.mPayPasswordBtn).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(forget.findViewById(R.id.mForgetValidationEdt), code(PHONE));
        forget.findViewById(R.id.mPayPasswordBtn).performClick();
        SettingPassWordActivity setting = next(SettingPassWordActivity.class);
        press(setting, "975310");
        setting.findViewById(R.id.mSettingPayPasswordBtn).performClick();
        nextIntent(MainActivity.class);
        assertEquals("975310", stored("users", "userID", 104).get("payPassword").getAsString());
        // The code is used up.
        synchronized (server.state()) {
            assertFalse(server.state().getAsJsonObject("smsCodes").has(PHONE));
        }
    }
}
