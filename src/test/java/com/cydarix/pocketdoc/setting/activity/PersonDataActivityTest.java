/*
 * Drives doctor 101's profile screen from settings. One test waits for the introduction rows to
 * load. The other runs a new avatar through the picker, the cropper and the upload, then changes
 * the department, and checks that both reach the server with the picture id kept.
 */
package com.cydarix.pocketdoc.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.NumberPicker;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The profile of data.json's doctor 13800000001 (李明, 101), from 设置 → 个人资料. */
public class PersonDataActivityTest extends JobTest {

    @Test
    public void showsTheDoctorsIntroduction() throws Exception {
        openSetting("13800000001", "个人资料");
        PersonDataActivity person = next(PersonDataActivity.class);
        View screen = screen(person);
        await(() -> texts(screen).contains("姓名|李明|职称|主治医师|联系方式|13800000001|工作单位|杭州市第一人民医院|科室|内科|"
                + "个人简介|从事内科临床工作十年。|个人擅长|高血压、糖尿病|"));
    }

    @Test
    public void savesAPickedDepartmentWithTheUploadedAvatar() throws Exception {
        openSetting("13800000001", "个人资料");
        PersonDataActivity person = next(PersonDataActivity.class);
        View screen = screen(person);
        // The department list and the current department must both be loaded before the picker can
        // be used, so the wait covers both.
        await(() -> person.departmentNames != null && texts(screen).contains("科室|内科|"));

        // The avatar: a picture from the documents picker, cropped by the system's cropper, is uploaded.
        person.findViewById(R.id.mPersonHeadportraitImg).performClick();
        // Item 0 of the avatar dialog leads to the documents picker, which pickPicture then
        // answers.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pickPicture(person);
        Intent crop = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A real PNG is written to the path the crop intent asked for, so the activity has a file
        // to read when the crop result arrives.
        png(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, null);
        await(() -> person.doctorIntroduction.getPictureID() != null);
        long picture = person.doctorIntroduction.getPictureID();
        JsonObject stored = stored("pictures", "pictureID", picture);
        assertEquals(101, stored.get("userID").getAsLong());
        assertEquals("1", stored.get("pictureType").getAsString());

        // The department, picked from the server's list, is saved with the avatar.
        assertTrue(tap(screen, "科室"));
        // Setting the first picker to 1 picks the second department in the server's list, which
        // the later check expects to be 外科.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.findViewById(R.id.mFirstPicker)).setValue(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "外科".equals(stored("users", "userID", 101).getAsJsonObject("introduction").getAsJsonObject("department").get("departmentName").getAsString()));
        // Saving the department must keep the avatar: the user's pictureID still equals the
        // uploaded picture.
        assertEquals(picture, stored("users", "userID", 101).get("pictureID").getAsLong());
        assertTrue(texts(screen).contains("科室|外科|"));
    }
}
