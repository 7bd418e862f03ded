/*
 * Opens the single picture of the 心悸 question full-screen and waits for it to load. It then
 * long-presses the picture and picks the dialog's first item to save it. The checks are the toast
 * that names the save folder under external storage and exactly one file in that folder.
 */
package com.cydarix.pocketdoc.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.GridView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.CloudJobTest;
import com.cydarix.pocketdoc.model.ServiceState;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A question's picture full-screen, saved with a long press. */
public class PictureActivityTest extends CloudJobTest {

    @Test
    public void showsAPictureAndSavesIt() throws Exception {
        tapInRow(page(openCloud(MEMBER), ServiceState.Coordination), "心悸", "心悸");
        OrderReceivingActivity question = next(OrderReceivingActivity.class);
        GridView pictures = question.findViewById(R.id.mOrderecevingGV);
        await(() -> pictures.getChildCount() == 1);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        PictureActivity picture = next(PictureActivity.class);
        // The picture comes from the file server.
        await(() -> picture.pictureViews.get(0).getDrawable() != null);
        // The width of 120 checks that the decoded drawable is the served picture.
        assertEquals(120, picture.pictureViews.get(0).getDrawable().getIntrinsicWidth());

        picture.pictureViews.get(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/IUE");
        // Saving may finish after the click returns, so the toast is awaited. Its text carries the
        // folder's absolute path.
        await(() -> ("图片已保存到" + dir.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file, the saved picture.
        assertEquals(1, dir.listFiles().length);
    }
}
