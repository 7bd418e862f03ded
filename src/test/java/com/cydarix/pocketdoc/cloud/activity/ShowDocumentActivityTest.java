/*
 * Uses the member's view of the 心悸 question to reach ShowDocumentActivity in two ways. Its
 * document image lists the documents the patient already has. Its right image opens the upload
 * list, from which NewDocumentActivity adds a note with two of the patient's album pictures. The
 * adding test checks the editor's refusals, the stored words entry with its picture IDs, and that
 * the list shows the new note once the editor's result is handed back.
 */
package com.cydarix.pocketdoc.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.CloudJobTest;
import com.cydarix.pocketdoc.model.ServiceState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 查看资料 and 资料上传 of a question (心悸, order 402): the patient's documents, and adding one with the patient's pictures. */
public class ShowDocumentActivityTest extends CloudJobTest {

    @Test
    public void showsThePatientsDocuments() throws Exception {
        OrderReceivingActivity question = openQuestion();
        question.findViewById(R.id.mDiagnosisImg).performClick();
        ShowDocumentActivity documents = next(ShowDocumentActivity.class);
        await(() -> texts(screen(documents)).contains("查看资料|2026-12-09|心悸一月余。|"));
    }

    @Test
    public void addsADocumentWithThePatientsPictures() throws Exception {
        OrderReceivingActivity question = openQuestion();
        // The upload image is tapped only after the question reports that it can take a commit.
        await(() -> question.ableToCommit);
        question.findViewById(R.id.mRightImg).performClick();
        ShowDocumentActivity documents = next(ShowDocumentActivity.class);
        await(() -> texts(screen(documents)).contains("资料上传|上传|还没有资料上传|"));
        documents.findViewById(R.id.mRightTxt).performClick();
        NewDocumentActivity document = next(NewDocumentActivity.class);

        // 选择图片: two of the patient's pictures.
        GridView pictures = document.findViewById(R.id.mNewDocumentTGV);
        await(() -> pictures.getChildCount() == 1);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        // The dialog's third item picks from the patient's album.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        DetailAlbumActivity album;
        synchronized (server.state()) { // the server answers no call meanwhile
            album = next(DetailAlbumActivity.class);
            // Confirming before the pictures have loaded does nothing.
            album.findViewById(R.id.mRightTxt).performClick();
            assertFalse(album.isFinishing());
        }
        GridView patients = album.findViewById(R.id.mAlbumGV);
        // Once the lock is released, the album loads the patient's two pictures.
        await(() -> patients.getChildCount() == 2);
        patients.performItemClick(patients.getChildAt(0), 0, 0);
        // Both pictures are selected, by positions 0 and 1.
        patients.performItemClick(patients.getChildAt(1), 1, 1);
        album.findViewById(R.id.mRightTxt).performClick();
        result(album, document);
        // Two chosen pictures plus the add cell make 3.
        assertEquals(3, pictures.getAdapter().getCount());

        document.findViewById(R.id.mRightTxt).performClick();
        // A note is required even when pictures are chosen.
        assertEquals("备注内容不能为空", ShadowToast.getTextOfLatestToast());
        type(document.findViewById(R.id.mNewDocumentInfoEdt), "患者的心电图");
        // 患者的心电图 is 6 characters, counted against a limit of 250.
        assertEquals("(6/250)", text(document, R.id.mNewDocumentWordCountTxt));
        document.findViewById(R.id.mRightTxt).performClick();
        await(document::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonArray words = stored("cloudOrders", "orderID", 402).getAsJsonArray("words");
        JsonObject added = words.get(words.size() - 1).getAsJsonObject();
        assertEquals("LeaSubmit", added.get("wordsDescriptionType").getAsString());
        assertEquals("患者的心电图", added.get("conclusion").getAsString());
        // 442 and 443 are the IDs of the two chosen album pictures.
        assertEquals("[442,443]", added.get("pictureID").toString());
        result(document, documents);
        await(() -> texts(screen(documents)).contains("患者的心电图|"));
    }

    private static OrderReceivingActivity openQuestion() throws InterruptedException {
        tapInRow(page(openCloud(MEMBER), ServiceState.Coordination), "心悸", "心悸");
        return next(OrderReceivingActivity.class);
    }
}
