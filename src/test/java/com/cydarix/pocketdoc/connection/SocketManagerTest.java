/*
 * Plays a second sign-in for doctor 101 to check single sign-on. This device logs in and waits
 * until the server both sees it online and has its push channel stored. A second login for the
 * same account and a raw SocketClient then send the beat and SSO commands under the device id
 * OTHER. The running MainActivity is fed the resulting intent and must hand over to LoginActivity,
 * show the notice, clear the doctor settings and, through its logout, remove this device's record.
 */
package com.cydarix.pocketdoc.connection;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.login.activity.LoginActivity;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.push.PushChannel;
import com.cydarix.pocketdoc.service.LoginService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Doctor 13800000001 (101) signs in on another device: the message server tells this one, which ends its session. */
public class SocketManagerTest extends JobTest {

    @Test
    public void aSignInOnAnotherDeviceEndsThisSession() throws Exception {
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextIntent(MainActivity.class)).setup();
        String channel = PushChannel.getChannelId();
        // The channel record must be seen present here, or its disappearance checked at the end
        // would prove nothing.
        await(() -> server.online(101) && stored("devices", "channelId", channel) != null);
        // The other device logs in, then tells the message server on its own channel, as SocketManager.sendSsoBeat does.
        assertNotNull(new LoginService().loginByUserName("13800000001", "123456"));
        SocketClient other = new SocketClient(ServerConfig.msgServerIp, ServerConfig.msgServerPort);
        assertTrue(other.connect());
        other.sendString("{\"cmd\":\"Beat\",\"cmdPara\":\"101,android_doc,OTHER,SSOBeat\"}");
        other.sendString("{\"cmd\":\"SSO\",\"cmdPara\":\"101,OTHER\"}");
        // MainActivity (singleTask, running) takes the go_login intent and gives way to the login screen.
        main.newIntent(nextIntent(MainActivity.class));
        next(LoginActivity.class);
        assertTrue(main.get().isFinishing());
        assertTrue(ShadowToast.showedToast("您已在其它终端登录，本会话将结束"));
        // The doctor settings are cleared locally, so nothing of the ended session remains in the
        // application.
        assertNull(IUEApplication.getDoctorSetting());
        // This device's Logout reached the server: it leaves the doctor's devices.
        await(() -> stored("devices", "channelId", channel) == null);
        other.close();
    }
}
