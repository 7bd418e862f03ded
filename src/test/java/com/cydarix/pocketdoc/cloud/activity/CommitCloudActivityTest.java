/*
 * Walks the member through sending an appointment on to the cloud. The test opens the commit
 * screen from the row's 发起协同, fills the three text fields through the shared multi-line editor,
 * adds one picture through the picture grid, and submits. It then reads the stored order back to
 * check its new state and every field of its question, including the picture ID that the grid
 * showed.
 */
package com.cydarix.pocketdoc.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.CloudJobTest;
import com.cydarix.pocketdoc.common.activity.MuitiContentActivity;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.ServiceState;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 发起协同: the ordinary member sends a patient's appointment (胸闷气短, order 401) on to the cloud as a question. */
public class CommitCloudActivityTest extends CloudJobTest {

    @Test
    public void sendsTheQuestionWithAPicture() throws Exception {
        tapInRow(page(openCloud(MEMBER), ServiceState.Coordination), "胸闷气短", "发起协同");
        CommitCloudActivity commit = next(CommitCloudActivity.class);
        await(() -> texts(screen(commit)).contains("心血管协同云|病　　名　:|胸闷气短|症状描述　:|请输入症状描述|"));
        // The fields still showing their prompts are not filled in.
        commit.findViewById(R.id.mCommitCloudBtn).performClick();
        // Submitting before any field is filled is refused with this toast.
        assertEquals("请完善问题", ShadowToast.getTextOfLatestToast());

        fill(commit, "请输入症状描述", "胸闷两周，活动后加重");
        fill(commit, "请输入初步诊断", "冠心病待查");
        fill(commit, "请输入处置", "心电图、心脏彩超");
        GridView pictures = commit.findViewById(R.id.mQuestionGrid);
        // The grid starts with a single cell, the add cell. Tapping it opens a dialog, and its
        // first item leads to pickPicture.
        await(() -> pictures.getChildCount() == 1);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pickPicture(commit);
        // After the upload the grid holds the picture plus the add cell, 2 cells in all. Position
        // 0 holds the uploaded picture's ID as a Long.
        await(() -> pictures.getAdapter().getCount() == 2);
        long picture = (Long) pictures.getAdapter().getItem(0);

        commit.findViewById(R.id.mCommitCloudBtn).performClick();
        // Submitting returns to the main screen, which is awaited before the server is read.
        next(MainActivity.class);
        JsonObject order = stored("cloudOrders", "orderID", 401);
        assertEquals("LeaSubmit", order.get("orderState").getAsString());
        JsonObject question = order.getAsJsonObject("questionRecord");
        assertEquals("胸闷气短", question.get("title").getAsString());
        assertEquals("胸闷两周，活动后加重", question.get("symptomDescription").getAsString());
        assertEquals("冠心病待查", question.get("preliminaryDiagnosis").getAsString());
        assertEquals("心电图、心脏彩超", question.get("management").getAsString());
        // The picture list is compared as JSON text, so an ID of 7 must be stored as [7].
        assertEquals("[" + picture + "]", question.get("questionPicture").toString());
    }

    /**
     * Opens a field by tapping its prompt text, types into MuitiContentActivity, confirms with its
     * right text, and hands the result back to the commit screen.
     */
    private static void fill(CommitCloudActivity commit, String row, String text) throws InterruptedException {
        assertTrue(tap(screen(commit), row));
        MuitiContentActivity edit = next(MuitiContentActivity.class);
        type(edit.findViewById(R.id.mMuitiContentEdt), text);
        edit.findViewById(R.id.mRightTxt).performClick();
        result(edit, commit);
    }
}
