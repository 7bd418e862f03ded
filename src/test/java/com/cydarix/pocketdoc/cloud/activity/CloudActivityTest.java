/*
 * Drives the 我的云 screen, which the ordinary member reaches from the main screen's left image. One
 * test opens the member's own cloud and checks its introduction, where the join button is
 * invisible. The other goes to 加入云 through the right image, opens a cloud the member is not in,
 * and applies. It then checks the returned list, now showing 审核中, and the new member entry the
 * server holds.
 */
package com.cydarix.pocketdoc.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.CloudJobTest;
import com.cydarix.pocketdoc.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** 我的云: the doctor's clouds, a cloud's introduction and its doctors, and applying to join one from 加入云. */
public class CloudActivityTest extends CloudJobTest {

    @Test
    public void showsTheDoctorsCloudAndItsDoctors() throws Exception {
        CloudActivity clouds = openClouds();
        assertTrue(tap(screen(clouds), "心血管协同云"));
        CloudIntroductionActivity cloud = next(CloudIntroductionActivity.class);
        // The expected text shows each view's text ending in '|', so the check needs this exact
        // order: name, owner and title, the introduction, then the cloud's doctors.
        await(() -> texts(screen(cloud)).contains("心血管协同云|陈刚|主任医师|云简介|心血管疾病的远程会诊与协同诊疗。|陈刚|主任医师|"));
        // The member already belongs to this cloud, so there is nothing to join.
        assertEquals(View.INVISIBLE, cloud.findViewById(R.id.mCloudIntroductionJoinBtn).getVisibility());
    }

    @Test
    public void appliesToJoinACloud() throws Exception {
        CloudActivity clouds = openClouds();
        clouds.findViewById(R.id.mRightImg).performClick();
        DoctorCloudActivity search = next(DoctorCloudActivity.class);
        await(() -> texts(screen(search)).contains("加入云|心血管协同云|陈刚|儿科协同云|陈刚|"));
        assertTrue(tap(screen(search), "儿科协同云"));
        CloudIntroductionActivity cloud = next(CloudIntroductionActivity.class);
        await(() -> texts(screen(cloud)).contains("儿童常见病的协同诊疗。|"));
        cloud.findViewById(R.id.mCloudIntroductionJoinBtn).performClick();

        CloudActivity joined = next(CloudActivity.class);
        // Back on 我的云, the new cloud appears after the first one with 审核中 as its state.
        await(() -> texts(screen(joined)).contains("心血管协同云|陈刚|儿科协同云|陈刚|审核中|"));
        JsonObject member = null;
        // Reads the server's state while holding its lock, so the scan does not overlap a request
        // that changes it.
        synchronized (server.state()) {
            // Index 1 is the second cloud, the one just applied to. 106 is the member's doctor ID,
            // which CloudOrderListFragmentTest also sends for the member.
            for (JsonElement m : server.state().getAsJsonArray("clouds").get(1).getAsJsonObject().getAsJsonArray("members"))
                if (m.getAsJsonObject().get("doctorID").getAsLong() == 106)
                    member = m.getAsJsonObject();
        }
        assertEquals("OrdinaryMember", member.get("memberType").getAsString());
        assertEquals("AuditApplication", member.get("auditState").getAsString());
    }

    /**
     * Logs in as MEMBER, opens 我的云 from the left image, and waits until the member's single cloud
     * is listed.
     */
    private static CloudActivity openClouds() throws InterruptedException {
        MainActivity main = openCloud(MEMBER);
        main.findViewById(R.id.mLeftImg).performClick();
        CloudActivity clouds = next(CloudActivity.class);
        await(() -> texts(screen(clouds)).contains("我的云|心血管协同云|陈刚|"));
        return clouds;
    }
}
