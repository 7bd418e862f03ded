/*
 * Checks the main screen after login. Each of the three tabs is opened by clicking the tab
 * layout's child at its index, then awaited until its content shows. A second test signs in a
 * doctor who is still awaiting examination, and checks that an approval pushed by the server
 * updates the app's doctor settings without another login.
 */
package com.cydarix.pocketdoc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydarix.pocketdoc.JobTest;

import com.cydarix.pocketdoc.enums.RegisterState;
import com.cydarix.pocketdoc.global.IUEApplication;

import org.junit.Test;

public class MainActivityTest extends JobTest {

    @Test
    public void opensAfterLoginWithThreeTabsEachLoadedFromTheServer() throws Exception {
        MainActivity main = logIn("13800000001", "123456", MainActivity.class);
        // 协同云: its first page (协同) is answered with the doctor's cloud orders, none.
        await(() -> texts(screen(main)).contains("亲，您当天没有订单|"));
        // 有医: today's clinic schedules, none.
        main.tabLayout.getChildAt(1).performClick();
        // Waiting on visibility as well as the exact two-line text tells an answered empty
        // schedule apart from a tip that has not been shown yet.
        await(() -> main.visitFragment.emptyTipView.isShown() && main.visitFragment.emptyTipView.getText().toString().equals("今日\n没有新的订单"));
        // 设置: the menu, which loads nothing.
        main.tabLayout.getChildAt(2).performClick();
        await(() -> texts(screen(main)).contains("账户安全|"));
        // The selected flag confirms that the third tab itself became active, not just that its
        // content appeared.
        assertTrue(main.tabLayout.getChildAt(2).isSelected());
    }

    @Test
    public void anApprovalTheServerPushesReachesTheApp() throws Exception {
        logIn("13800000002", "123456", MainActivity.class);
        // Doctor 102 starts out registered but unexamined, so a later Pass can only come from the
        // push.
        assertEquals(RegisterState.RegisteredAndUnExamine, IUEApplication.getDoctorSetting().getRegisterState());
        // The push needs a live connection, so the server must see 102 online before it approves.
        await(() -> server.online(102));
        server.approveDoctor(102);
        // The push arrives asynchronously, so the new state is awaited.
        await(() -> IUEApplication.getDoctorSetting().getRegisterState() == RegisterState.Pass);
    }
}
