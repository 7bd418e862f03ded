/*
 * Covers DiagnosisActivity in its three uses: the lead writing the conclusion that ends the
 * consultation, the member writing the conclusion that completes coordination, and both reading
 * finished conclusions with the text box disabled. The writing tests reach the screen from a row
 * action, submit, and wait for the main screen. They then use concluded to check that the server
 * moved the order to the matching state and added the conclusion as its last words. The lead's
 * test also feeds in a file that is not a picture, to show it is refused before any upload.
 */
package com.cydarix.pocketdoc.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.CloudJobTest;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.ServiceState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 诊断结论: the lead's conclusion (沟通完成), the ordinary member's (完成协同), and reading them. */
public class DiagnosisActivityTest extends CloudJobTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes a picked file as a phone does
    public void leadConcludesWithAPicture() throws Exception {
        // Order 403 (高血压) is in 沟通中, the state in which the lead's row offers 沟通完成.
        tapInRow(page(openCloud(LEAD), ServiceState.Coordination), "高血压", "沟通完成");
        DiagnosisActivity diagnosis = next(DiagnosisActivity.class);
        diagnosis.findViewById(R.id.mDiagnosisBtn).performClick();
        // Empty text is refused before anything is sent.
        assertEquals("请填写诊断内容", ShadowToast.getTextOfLatestToast());

        GridView pictures = diagnosis.findViewById(R.id.mDiagnosisGV);
        // The grid starts with only its add cell.
        await(() -> pictures.getChildCount() == 1);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // A picked file that is no picture is refused, and nothing is uploaded.
        File notes = new File(diagnosis.getCacheDir(), "notes.txt");
        // Plain text bytes, so decoding the file as a bitmap fails.
        Files.writeString(notes.toPath(), "复诊记录");
        pick(diagnosis, notes);
        assertEquals("请重新上传", ShadowToast.getTextOfLatestToast());
        // Still only the add cell: the refused file added nothing.
        assertEquals(1, pictures.getAdapter().getCount());
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pickPicture(diagnosis);
        await(() -> pictures.getAdapter().getCount() == 2);
        long picture = (Long) pictures.getAdapter().getItem(0);
        type(diagnosis.findViewById(R.id.mDiagnosisEdt), "建议加用降压药，两周后复诊。");
        // The counter shows typed characters against a limit of 500. The sentence has 14
        // characters, punctuation included.
        assertEquals("(14/500)", text(diagnosis, R.id.mDiagnosisWordCountTxt));
        diagnosis.findViewById(R.id.mDiagnosisBtn).performClick();

        next(MainActivity.class);
        // Order 403 moves to LeadConclusion, and the conclusion carries the picture ID as a
        // one-element JSON array.
        JsonObject conclusion = concluded(403, "LeadConclusion", "建议加用降压药，两周后复诊。");
        assertEquals("[" + picture + "]", conclusion.get("pictureID").toString());
    }

    @Test
    public void memberCompletesTheCoordination() throws Exception {
        MainActivity main = openCloud(MEMBER);
        // Order 404 (冠心病) is already 沟通完成 and is not on 协同, so the test switches to 全部 first.
        assertTrue(tap(main.findViewById(R.id.mCoordinationCloudTabLiL), "全部"));
        tapInRow(page(main, ServiceState.AllService), "冠心病", "完成协同");
        DiagnosisActivity diagnosis = next(DiagnosisActivity.class);
        type(diagnosis.findViewById(R.id.mDiagnosisEdt), "患者已同意冠脉造影，择期住院。");
        diagnosis.findViewById(R.id.mDiagnosisBtn).performClick();

        next(MainActivity.class);
        // The member's conclusion moves order 404 to LeaConclusion.
        concluded(404, "LeaConclusion", "患者已同意冠脉造影，择期住院。");
    }

    @Test
    public void showsBothConclusionsToRead() throws Exception {
        MainActivity main = openCloud(MEMBER);
        assertTrue(tap(main.findViewById(R.id.mCoordinationCloudTabLiL), "全部"));
        ListView all = page(main, ServiceState.AllService);
        // Order 405 (心律不齐) is finished. Its row offers both conclusions: the lead's under 云医结论 and
        // the member's under 协同结论.
        tapInRow(all, "心律不齐", "云医结论");
        DiagnosisActivity lead = next(DiagnosisActivity.class);
        await(() -> text(lead, R.id.mDiagnosisEdt).equals("早搏无需特殊处理，定期复查。"));
        assertFalse(lead.findViewById(R.id.mDiagnosisEdt).isEnabled());
        // Read-only: the text box is disabled and the submit button is invisible.
        assertEquals(View.INVISIBLE, lead.findViewById(R.id.mDiagnosisBtn).getVisibility());
        // Going back finishes the reader, so the same list can be tapped again for the second
        // conclusion.
        lead.onBackPressed();
        assertTrue(lead.isFinishing());

        tapInRow(all, "心律不齐", "协同结论");
        DiagnosisActivity member = next(DiagnosisActivity.class);
        await(() -> text(member, R.id.mDiagnosisEdt).equals("已向患者说明，三个月后复查。"));
        assertFalse(member.findViewById(R.id.mDiagnosisEdt).isEnabled());
    }

    /** Checks that the server holds the order in this state with this conclusion as its newest words, and returns them. */
    private JsonObject concluded(long orderId, String state, String text) {
        // The last entry of words is taken as the newest, so the conclusion must have been added
        // at the end. Its type must equal the order's state.
        JsonObject order = stored("cloudOrders", "orderID", orderId);
        assertEquals(state, order.get("orderState").getAsString());
        JsonArray words = order.getAsJsonArray("words");
        JsonObject conclusion = words.get(words.size() - 1).getAsJsonObject();
        assertEquals(state, conclusion.get("wordsDescriptionType").getAsString());
        assertEquals(text, conclusion.get("conclusion").getAsString());
        return conclusion;
    }
}
